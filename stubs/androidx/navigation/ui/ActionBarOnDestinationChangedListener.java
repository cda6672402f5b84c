// Stand-in for androidx.navigation.ui.ActionBarOnDestinationChangedListener: on a top-level
// destination the toolbar button is the drawer toggle, elsewhere it goes up.
package androidx.navigation.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import androidx.navigation.NavDestination;

public class ActionBarOnDestinationChangedListener implements NavController.OnDestinationChangedListener {

    private final Activity activity;
    private final AppBarConfiguration configuration;

    public ActionBarOnDestinationChangedListener(Activity activity, AppBarConfiguration configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // No title is set from the destination's label here, unlike AndroidX.
        boolean topLevel = NavigationUI.matchDestinations(destination, configuration.topLevelDestinations);
        if (configuration.openableLayout instanceof DrawerLayout && ((DrawerLayout) configuration.openableLayout).listeners != null) {
            for (DrawerLayout.DrawerListener listener : ((DrawerLayout) configuration.openableLayout).listeners) {
                if (listener instanceof ActionBarDrawerToggle) {
                    ActionBarDrawerToggle toggle = (ActionBarDrawerToggle) listener;
                    toggle.drawerIndicatorEnabled = topLevel;
                    toggle.setPosition(topLevel ? 0 : 1);
                }
            }
        }
        if (activity.getActionBar() != null) {
            activity.getActionBar().setDisplayHomeAsUpEnabled(!topLevel && configuration.openableLayout == null);
        }
    }
}
