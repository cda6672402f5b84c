/*
 * On confirmation, stores each URI returned by the picker result as a FotografiasPrevias object
 * pinned to the local datastore, then shows a photos-saved toast. Only the URI string is stored,
 * not the image data.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseObject;

import java.util.Iterator;
import java.util.Objects;
import app.common.DialogUtils;

public final class FotosResultDialogListener implements DialogInterface.OnClickListener {
    public final RegistroActivityFragment fragment;
    public final Intent result;


    public FotosResultDialogListener(RegistroActivityFragment registroActivityFragment, Intent intent) {
        fragment = registroActivityFragment;
        result = intent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int dialogId) {
        Objects.requireNonNull(fragment);
        // An empty selection list pins nothing but still shows the toast below.
        Iterator<Uri> iterator = result.<Uri>getParcelableArrayListExtra("extra_result_selection").iterator();

        while (iterator.hasNext()) {

            ParseObject parseObject = new ParseObject("FotografiasPrevias");
            parseObject.put("foto", iterator.next().toString());
            // Each pin runs in the background, and the toast is shown without waiting for the pins
            // to finish.
            parseObject.pinInBackground();

        }

        DialogUtils.showToast(fragment.requireContext().getApplicationContext(), fragment.context.getString(R.string.fotos_guardadas));
    }
}
