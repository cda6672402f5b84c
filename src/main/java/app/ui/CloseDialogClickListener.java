/*
 * Shared stateless button handler that cancels the dialog, which also runs any cancel listener the
 * dialog has.
 */
package app.ui;

import android.content.DialogInterface;

public final class CloseDialogClickListener implements DialogInterface.OnClickListener {

    public static final CloseDialogClickListener instance = new CloseDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
