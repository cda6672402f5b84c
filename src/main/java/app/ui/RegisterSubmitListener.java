/*
 * Checks the registration form field by field and, if every check passes, schedules the account
 * creation. The first failing check reports its error and ends the click, so one click shows at
 * most one error. Valid input shows progress and posts a RegisterUserTask with the collected
 * values 3000 ms later.
 */
package app.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegisterFragment;

import java.util.List;

public final class RegisterSubmitListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    public RegisterSubmitListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Name, email, phone and both passwords are trimmed, so a field of spaces counts as empty.
        String name = fragment.nameField.getText().toString().trim();
        String email = fragment.emailField.getText().toString().trim();
        String phone = fragment.phoneField.getText().toString().trim();
        String password = fragment.passwordField.getText().toString().trim();
        String confirmPassword = fragment.confirmPasswordField.getText().toString().trim();
        // The address is not trimmed, so spaces alone pass the empty check.
        String address = fragment.addressField.getText().toString();
        List<String> accessZones = fragment.zonasField.getChipValues();

        // A missing profile picture is reported in a Toast instead of a field error.
        if (fragment.profilePicFile == null) {
            Toast.makeText(fragment.requireContext().getApplicationContext(), fragment.getString(R.string.falta_foto_perfil), Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(name)) {
            fragment.nameField.setError(fragment.context.getString(R.string.campo_requerido));
        } else if (TextUtils.isEmpty(email)) {
            fragment.emailField.setError(fragment.context.getString(R.string.campo_requerido));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            fragment.emailField.setError(fragment.context.getString(R.string.mail_ivalido));
        } else if (TextUtils.isEmpty(phone)) {
            fragment.phoneField.setError(fragment.context.getString(R.string.campo_requerido));
        } else if (TextUtils.isEmpty(address)) {
            fragment.addressField.setError(fragment.context.getString(R.string.campo_requerido));
        } else if (accessZones.isEmpty()) {
            fragment.zonasField.setError(fragment.context.getString(R.string.campo_requerido));
        } else if (TextUtils.isEmpty(password)) {
            fragment.passwordField.setError(fragment.context.getString(R.string.campo_requerido));
        } else if (TextUtils.isEmpty(confirmPassword)) {
            fragment.confirmPasswordField.setError(fragment.context.getString(R.string.campo_requerido));
        } else if (!password.equals(confirmPassword)) {
            fragment.passwordField.setError(fragment.context.getString(R.string.pass_no_coinciden));
        } else if (!fragment.privacyCheckBox.isChecked()) {
            fragment.privacyCheckBox.setError(fragment.getString(R.string.error_message_privacidad));
        } else if (fragment.addressLocation != null) {
            fragment.showProgress(true);
            // The Handler is created on the calling thread, so the task runs there after the
            // delay, and the fragment keeps a reference to it.
            fragment.handler = new Handler();
            fragment.handler.postDelayed(
                    new RegisterUserTask(fragment, name, email, accessZones, phone, address, password, v),
                    3000
            );
        } else {
            fragment.addressField.setError(fragment.context.getString(R.string.campo_requerido));
        }
    }
}
