/*
 * Shared dialog button handler that dismisses rather than cancels, so a cancel listener on the
 * dialog is not called.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
