package app.ui;

import android.view.View;

import com.mellalix.asesor.R;
import androidx.navigation.Navigation;

/**
 * Listener que navega desde la pantalla de registro a la de login.
 */
public final class RegisterToLoginListener implements View.OnClickListener {
    /**
     * The listener holds no state, so one shared instance serves every view. The navigation target
     * is found from the clicked view.
     */
    public static final RegisterToLoginListener INSTANCE = new RegisterToLoginListener();

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigate(R.id.action_registerFragment_to_loginFragment, null, null);
    }
}
