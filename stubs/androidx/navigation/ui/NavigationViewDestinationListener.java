// Stand-in for NavigationUI's destination listener: checks the menu item whose
// id matches the current destination; it stops once the view is gone.
package androidx.navigation.ui;

import android.os.Bundle;
import android.view.Menu;

import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;
import java.util.Collections;

import androidx.navigation.NavDestination;

public class NavigationViewDestinationListener implements NavController.OnDestinationChangedListener {

    private final WeakReference<NavigationView> view;

    public NavigationViewDestinationListener(WeakReference<NavigationView> view, NavController controller) {
        this.view = view;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        NavigationView navigationView = view.get();
        if (navigationView == null) {
            // The listener stays registered after the view is gone; AndroidX removes it then.
            return;
        }
        Menu menu = navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setChecked(NavigationUI.matchDestinations(destination, Collections.singleton(menu.getItem(i).getItemId())));
        }
    }
}
