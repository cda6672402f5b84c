/*
 * Closes the login error dialog through dismiss, so only a dismiss listener runs and never a
 * cancel listener. No other action follows the button press.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Listener que cierra el diálogo de error de login.
 */
public final class LoginErrorDismissListener implements DialogInterface.OnClickListener {
    /**
     * The listener holds no state, so one shared instance serves every login error dialog. The
     * pressed button is ignored.
     */
    public static final LoginErrorDismissListener INSTANCE = new LoginErrorDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
