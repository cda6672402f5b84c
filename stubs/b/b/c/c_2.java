// Stand-in for ActionBarDrawerToggle (shrunk b.b.c.c_2): the toolbar's navigation button opens
// and closes the drawer while the drawer indicator is on; otherwise it navigates up.
package b.b.c;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

public class c_2 implements DrawerLayout.DrawerListener {

    /** The toolbar side of the toggle. */
    public static class Delegate {
        private final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** isNavigationVisible */
        public boolean d() {
            return true;
        }

        /** setActionBarUpIndicator */
        public void b(Drawable icon, int contentDescription) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescription);
        }
    }

    /** the toolbar delegate */
    public final Delegate a;
    /** the drawer */
    public final DrawerLayout b;
    /** the menu icon */
    public final b.b.e.a.d_2 c = new b.b.e.a.d_2();
    /** open drawer content description */
    public final int d;
    /** close drawer content description */
    public final int e;
    /** whether the missing-icon warning was logged */
    public boolean f;
    public boolean drawerIndicatorEnabled = true;

    public c_2(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDescription, int closeDescription) {
        a = new Delegate(toolbar);
        b = drawer;
        d = openDescription;
        e = closeDescription;
        toolbar.setNavigationOnClickListener(v -> {
            View start = drawer.f(Gravity.START);
            if (!drawerIndicatorEnabled) {
                ((AppCompatActivity) activity).onSupportNavigateUp();
            } else if (start != null && drawer.o(start)) {
                drawer.c(Gravity.START);
            } else {
                drawer.openDrawer(Gravity.START);
            }
        });
    }

    /** setPosition */
    public void e(float position) {
        c.progress = position;
        c.invalidateSelf();
    }

    @Override
    public void onDrawerStateChanged(View drawer, boolean open) {
        e(open ? 1 : 0);
    }
}
