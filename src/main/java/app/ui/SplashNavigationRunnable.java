/*
 * Chooses the screen that follows the splash. A logged-in user goes to the main drawer screen and
 * the host activity is finished; otherwise the register screen opens.
 */
package app.ui;

import android.view.View;

import com.mellalix.asesor.MainActivity;
import com.mellalix.asesor.R;
import com.parse.ParseUser;
import androidx.navigation.Navigation;

public final class SplashNavigationRunnable implements Runnable {
    public final View view;

    @Override
    public final void run() {
        if (ParseUser.getCurrentUser() != null) {
            Navigation.findNavController(view).navigate(R.id.action_splashFragment_to_mainActivityDrawer, null, null);
            // The view's context must be a MainActivity, or the cast throws ClassCastException.
            MainActivity mainActivity = (MainActivity)view.getContext();
            // Finishing comes after the navigation call, so the drawer screen is started before
            // this activity closes.
            mainActivity.finish();
        } else {
            Navigation.findNavController(view).navigate(R.id.action_splashFragment_to_registerFragment, null, null);
        }

    }

    public SplashNavigationRunnable(View view) {
        this.view = view;
    }
}
