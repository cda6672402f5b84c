package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.ClientesSingle;

/**
 * Shared stateless listener that cancels the dialog. Cancelling also fires any cancel listener set
 * on that dialog.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final static CancelDialogListener instance = new CancelDialogListener();


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = ClientesSingle.DEFAULT_VALUE;
        dialog.cancel();
    }
}
