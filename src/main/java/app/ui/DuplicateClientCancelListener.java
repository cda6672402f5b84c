/*
 * A dialog button handler that uses cancel rather than dismiss, so an OnCancelListener on the
 * dialog, if one is set, runs before the dialog closes.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Shared listener that only cancels the dialog, whatever button index is passed.
 */
public final class DuplicateClientCancelListener implements DialogInterface.OnClickListener {
    public static final DuplicateClientCancelListener INSTANCE = new DuplicateClientCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
