// Stand-in for NavigationUI's item-selected listener: a menu item goes to the
// destination with its id.
package androidx.navigation.ui;

import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationView;

public class NavigationItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {

    private final NavController controller;

    public NavigationItemSelectedListener(NavController controller, NavigationView view) {
        this.controller = controller;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        try {
            // No single-top or pop-to-start options and no drawer closing, unlike AndroidX.
            controller.navigate(item.getItemId(), null, null);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
