// Stand-in for NavigationUI's destination listener (shrunk b.s.v.e_2): checks the menu item whose
// id matches the current destination; it stops once the view is gone.
package b.s.v;

import android.os.Bundle;
import android.view.Menu;

import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;
import java.util.Collections;

import b.s.j_2;

public class e_2 implements NavController.OnDestinationChangedListener {

    private final WeakReference<NavigationView> view;

    public e_2(WeakReference<NavigationView> view, NavController controller) {
        this.view = view;
    }

    @Override
    public void onDestinationChanged(NavController controller, j_2 destination, Bundle arguments) {
        NavigationView navigationView = view.get();
        if (navigationView == null) {
            return;
        }
        Menu menu = navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setChecked(b.h.b.f_2.F(destination, Collections.singleton(menu.getItem(i).getItemId())));
        }
    }
}
