/*
 * Handles the result of a Parse password-reset request. It turns off the fragment's loading state
 * and shows a dialog whose title and message say whether the request succeeded or failed.
 */
package app.ui;

import android.content.Context;

import app.common.DialogUtils;
import com.mellalix.asesor.ForgotPassFragment;
import com.mellalix.asesor.R;
import com.parse.ParseCallback1;
import com.parse.ParseException;

public final class PasswordResetCallback implements ParseCallback1<ParseException> {
    public final ForgotPassFragment fragment;
    public final Context context;

    public PasswordResetCallback(ForgotPassFragment forgotPassFragment, Context context) {
        this.fragment = forgotPassFragment;
        this.context = context;
    }

    @Override
    public final void done(ParseException e) {
        String message;
        boolean success = e == null;
        // Loading is cleared before either branch, so the indicator is turned off after errors as
        // well as after success.
        fragment.setLoading(false);
        String title;
        if (success) {
            title = context.getString(R.string.reseteada_titulo);
            message = context.getString(R.string.clave_reseteada);
        } else {
            title = context.getString(R.string.reseteada_titulo_error);
            message = context.getString(R.string.clave_reseteada_error);
        }
        DialogUtils.showDialog(context, title, message);
    }
}
