/*
 * Acts on the choice made in the register screen's photo-source dialog by comparing the chosen
 * label with localized strings. Taking a photo builds a content URI for a file named "userId" in
 * external storage, stores it on the fragment and starts the camera with request code 0. Choosing
 * the gallery opens a picker with request code 1, and cancel dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegisterFragment;

import java.io.File;
import java.util.Objects;

public final class PhotoSourceDialogListener implements DialogInterface.OnClickListener {
    public final RegisterFragment fragment;
    public final CharSequence[] items;

    public PhotoSourceDialogListener(RegisterFragment registerFragment, CharSequence[] charSequenceArr) {
        this.fragment = registerFragment;
        this.items = charSequenceArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Objects.requireNonNull(fragment);
        // Matching by label text means the items must be exactly these localized strings; a label
        // that matches none does nothing.
        if (items[i].equals(fragment.getString(R.string.tomar_foto))) {
            // The URI is kept on the fragment so the result for request code 0 can read the
            // captured image from it.
            fragment.cameraImageUri = FileProvider.getUriForFile(fragment.context, "com.mellalix.asesor.provider", new File(Environment.getExternalStorageDirectory(), "userId"));
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", fragment.cameraImageUri);
            // Grants the camera app read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.startActivityForResult(intent, 0);
        } else if (items[i].equals(fragment.getString(R.string.elegir_galeria))) {
            Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            fragment.startActivityForResult(Intent.createChooser(intent2, "Select File"), 1);
        } else if (items[i].equals(fragment.getString(R.string.cancelar))) {
            dialogInterface.dismiss();
        }
    }
}
