package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.ClientesSingle;
import com.mellalix.asesor.RegistroActivityFragment;

/**
 * Shared stateless listener. cancel() also triggers any cancel listener on the dialog, which
 * dismiss() would not.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();
    public final static CancelDialogListener instance = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int noValue = RegistroActivityFragment.NO_VALUE;
        int i = ClientesSingle.DEFAULT_VALUE;
        dialog.cancel();
    }
}
