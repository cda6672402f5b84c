/*
 * Acts on the choice made in a photo options dialog by comparing the chosen label with string
 * resources: take a photo with the camera, pick one from the gallery, or cancel. Results return to
 * the profile fragment with request code 0 for the camera and 1 for the gallery.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.mellalix.asesor.MiPerfilFragment;
import com.mellalix.asesor.R;

import java.io.File;
import java.util.Objects;

public final class PhotoOptionsListener implements DialogInterface.OnClickListener {
    public final MiPerfilFragment fragment;
    public final CharSequence[] options;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes the options array, so the array must be the same one the dialog was built
        // from.
        CharSequence option = this.options[which];
        Objects.requireNonNull(fragment);
        Intent intent;
        if (option.equals(fragment.getString(R.string.tomar_foto))) {
            // The photo goes to a file named userId at the root of external storage and is shared
            // through a FileProvider. The URI is kept in the fragment's imageUri.
            fragment.imageUri = FileProvider.getUriForFile(fragment.context, "com.mellalix.asesor.provider", new File(Environment.getExternalStorageDirectory(), "userId"));
            intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", fragment.imageUri);
            // Grants the camera app read access to the URI it is given.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.startActivityForResult(intent, 0);
        } else if (option.equals(fragment.getString(R.string.elegir_galeria))) {
            intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            fragment.startActivityForResult(Intent.createChooser(intent, "Select File"), 1);
        } else if (option.equals(fragment.getString(R.string.cancelar))) {
            // A label that matches none of the three does nothing.
            dialog.dismiss();
        }

    }

    public PhotoOptionsListener(MiPerfilFragment fragment, CharSequence[] options) {
        this.fragment = fragment;
        this.options = options;
    }
}
