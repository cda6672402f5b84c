package app.ui;

import android.content.DialogInterface;

/**
 * Shared stateless listener. It dismisses without triggering the dialog's cancel listener.
 */
public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public static final DismissDialogListener2 INSTANCE = new DismissDialogListener2();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
