/*
 * Closes a dialog through cancel, which also runs any OnCancelListener set on it. The button index
 * i is ignored.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Shared listener that cancels the dialog for any button and keeps no state.
 */
public final class CancelAnyButtonListener implements DialogInterface.OnClickListener {
    public static final CancelAnyButtonListener INSTANCE = new CancelAnyButtonListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
