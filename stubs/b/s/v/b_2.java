// Stand-in for ActionBarOnDestinationChangedListener (shrunk b.s.v.b_2): on a top-level
// destination the toolbar button is the drawer toggle, elsewhere it goes up.
package b.s.v;

import android.app.Activity;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import b.s.j_2;

public class b_2 implements NavController.OnDestinationChangedListener {

    private final Activity activity;
    private final c_2 configuration;

    public b_2(Activity activity, c_2 configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, j_2 destination, Bundle arguments) {
        boolean topLevel = b.h.b.f_2.F(destination, configuration.a);
        if (configuration.b instanceof DrawerLayout && ((DrawerLayout) configuration.b).u != null) {
            for (DrawerLayout.DrawerListener listener : ((DrawerLayout) configuration.b).u) {
                if (listener instanceof b.b.c.c_2) {
                    b.b.c.c_2 toggle = (b.b.c.c_2) listener;
                    toggle.drawerIndicatorEnabled = topLevel;
                    toggle.e(topLevel ? 0 : 1);
                }
            }
        }
        if (activity.getActionBar() != null) {
            activity.getActionBar().setDisplayHomeAsUpEnabled(!topLevel && configuration.b == null);
        }
    }
}
