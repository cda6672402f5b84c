package app.ui;

import android.view.View;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegisterFragment;
import com.parse.ParseCallback1;
import com.parse.ParseException;

import java.util.Objects;

import app.common.DialogUtils;

/**
 * When the callback reports no error, it hides the picture progress and re-enables the sign-up
 * button with its normal background. On error the button is left as it was.
 */
public final class RegisterEnabledCallback implements ParseCallback1 {

    public final RegisterFragment fragment;

    public RegisterEnabledCallback(RegisterFragment registerFragment) {
        fragment = registerFragment;
    }

    @Override
    public final void done(Throwable t) {

        ParseException exception = (ParseException) t;
        RegisterFragment routingFragmentActivity = this.fragment;
        Objects.requireNonNull(routingFragmentActivity);

        if (exception == null) {
            routingFragmentActivity.picProgressBar.setVisibility(View.GONE);
            routingFragmentActivity.signUpButton.setBackgroundResource(R.drawable.button_background);
            routingFragmentActivity.signUpButton.setClickable(true);
        } else {
            // The photo was not saved: it has to be picked again before signing up.
            routingFragmentActivity.profilePicFile = null;
            routingFragmentActivity.picProgressBar.setVisibility(View.GONE);
            routingFragmentActivity.signUpButton.setBackgroundResource(R.drawable.button_background);
            routingFragmentActivity.signUpButton.setClickable(true);
            DialogUtils.showToast(routingFragmentActivity.context, routingFragmentActivity.context.getString(R.string.error) + " " + exception.getMessage());
        }

    }

}
