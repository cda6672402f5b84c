/*
 * Stateless dialog button handler that dismisses its dialog, so a cancel listener on the dialog is
 * not run.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissRegisterDialogListener implements DialogInterface.OnClickListener {
    public static final DismissRegisterDialogListener INSTANCE = new DismissRegisterDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
