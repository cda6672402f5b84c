// Stand-in for NavigationUI's item-selected listener (shrunk b.s.v.d_2): a menu item goes to the
// destination with its id.
package b.s.v;

import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationView;

public class d_2 implements NavigationView.a_2 {

    private final NavController controller;

    public d_2(NavController controller, NavigationView view) {
        this.controller = controller;
    }

    @Override
    public boolean h(MenuItem item) {
        try {
            controller.g(item.getItemId(), null, null);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
