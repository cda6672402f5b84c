/*
 * Sends the Parse password-reset request for the stored email and delivers the result to
 * PasswordResetCallback on the main thread, so the callback can update views and show dialogs.
 */
package app.ui;

import android.content.Context;

import com.mellalix.asesor.ForgotPassFragment;
import com.parse.ParseTaskUtils;
import com.parse.ParseUser;

public final class PasswordResetRunnable implements Runnable {
    public final ForgotPassFragment fragment;
    public final String email;

    public PasswordResetRunnable(ForgotPassFragment forgotPassFragment, String email) {
        this.fragment = forgotPassFragment;
        this.email = email;
    }

    @Override
    public final void run() {
        Context context = fragment.context;
        PasswordResetCallback passwordResetCallback = new PasswordResetCallback(fragment, context);
        // callbackOnMainThreadAsync passes the task's error to done, or null on success.
        ParseTaskUtils.callbackOnMainThreadAsync(ParseUser.getUserController().requestPasswordResetAsync(email), passwordResetCallback);
    }
}
