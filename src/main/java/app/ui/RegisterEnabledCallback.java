package app.ui;

import android.view.View;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegisterFragment;
import com.parse.ParseCallback1;
import com.parse.ParseException;

import java.util.Objects;

import app.common.DialogUtils;

/**
 * When the upload ends, it hides the picture progress and re-enables the sign-up button with its
 * normal background. On error the photo is dropped, so it has to be picked again, and the error is
 * shown.
 */
public final class RegisterEnabledCallback implements ParseCallback1<ParseException> {

    public final RegisterFragment fragment;

    public RegisterEnabledCallback(RegisterFragment registerFragment) {
        fragment = registerFragment;
    }

    @Override
    public final void done(ParseException exception) {

        Objects.requireNonNull(fragment);

        if (exception != null) {
            // The photo was not saved: it has to be picked again before signing up.
            fragment.profilePicFile = null;
            DialogUtils.showToast(fragment.context, fragment.context.getString(R.string.error) + " " + exception.getMessage());
        }
        fragment.picProgressBar.setVisibility(View.GONE);
        fragment.signUpButton.setBackgroundResource(R.drawable.button_background);
        fragment.signUpButton.setClickable(true);

    }

}
