/*
 * Validates the email entered on the forgot-password screen. If it is non-empty and well formed,
 * it turns on loading and schedules the reset request three seconds later on a new Handler stored
 * on the fragment.
 */
package app.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.mellalix.asesor.ForgotPassFragment;
import com.mellalix.asesor.R;

public final class PasswordResetClickListener implements View.OnClickListener {
    public final ForgotPassFragment fragment;

    public PasswordResetClickListener(ForgotPassFragment forgotPassFragment) {
        this.fragment = forgotPassFragment;
    }

    @Override
    public final void onClick(View view) {
        // The text is trimmed, so a field holding only spaces counts as empty and gets the
        // required-field error.
        String trim = fragment.emailField.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            fragment.emailField.setError(fragment.context.getString(R.string.campo_requerido));
            return;
        }
        // Checks the text against the platform's email pattern; a failure sets an error on the
        // field and sends nothing.
        if (!Patterns.EMAIL_ADDRESS.matcher(trim).matches()) {
            fragment.emailField.setError(fragment.context.getString(R.string.mail_ivalido));
        } else {
            fragment.setLoading(true);
            fragment.handler = new Handler();
            // 3000 ms delay. Keeping the Handler on the fragment gives it a reference to the
            // pending runnable.
            fragment.handler.postDelayed(new PasswordResetRunnable(fragment, trim), 3000);
        }
    }
}
