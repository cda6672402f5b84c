/*
 * Shared dialog button handler whose click does nothing, leaving any closing to the dialog itself.
 */
package app.ui;

import android.content.DialogInterface;

public final class ClientesDialogClickListener implements DialogInterface.OnClickListener {
    public static final ClientesDialogClickListener instance = new ClientesDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
