package app.ui;

import android.content.DialogInterface;

/**
 * Shared listener that only cancels the dialog, whatever button index is passed.
 */
public final class CancelDialogListener4 implements DialogInterface.OnClickListener {
    public static final CancelDialogListener4 INSTANCE = new CancelDialogListener4();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
