package app.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.mellalix.asesor.ForgotPassFragment;
import com.mellalix.asesor.R;

/**
 * Validates the email, then starts a password reset after a 3-second delay.
 */
public final class PasswordResetClickListener implements View.OnClickListener {
    public final ForgotPassFragment fragment;

    public PasswordResetClickListener(ForgotPassFragment forgotPassFragment) {
        this.fragment = forgotPassFragment;
    }

    @Override
    public final void onClick(View view) {
        ForgotPassFragment forgotPassFragment = this.fragment;
        // The input is trimmed, so whitespace alone counts as empty.
        String trim = forgotPassFragment.emailField.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            forgotPassFragment.emailField.setError(forgotPassFragment.context.getString(R.string.campo_requerido));
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(trim).matches()) {
            forgotPassFragment.emailField.setError(forgotPassFragment.context.getString(R.string.mail_ivalido));
        } else {
            forgotPassFragment.setLoading(true);
            // A repeat click replaces the handler reference, but the earlier posted request still
            // runs.
            forgotPassFragment.handler = new Handler();
            // Loading is set before the delay, and only PasswordResetCallback clears it.
            forgotPassFragment.handler.postDelayed(new PasswordResetRunnable(forgotPassFragment, trim), 3000);
        }
    }
}
