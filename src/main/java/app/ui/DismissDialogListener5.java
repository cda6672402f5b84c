package app.ui;

import android.content.DialogInterface;

/**
 * Shared listener that cancels the dialog for any button and keeps no state.
 */
public final class DismissDialogListener5 implements DialogInterface.OnClickListener {
    public static final DismissDialogListener5 INSTANCE = new DismissDialogListener5();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
