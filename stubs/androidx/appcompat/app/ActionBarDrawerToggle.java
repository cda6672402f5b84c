// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle: the toolbar's navigation button opens
// and closes the drawer while the drawer indicator is on; otherwise it navigates up.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    /** The toolbar side of the toggle. */
    public static class Delegate {
        private final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean isNavigationVisible() {
            return true;
        }

        public void setActionBarUpIndicator(Drawable icon, int contentDescription) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescription);
        }
    }

    /** the toolbar delegate */
    public final Delegate activityImpl;
    /** the drawer */
    public final DrawerLayout drawerLayout;
    /** the menu icon */
    public final DrawerArrowDrawable slider = new DrawerArrowDrawable();
    /** open drawer content description */
    public final int openDrawerContentDescRes;
    /** close drawer content description */
    public final int closeDrawerContentDescRes;
    /** whether the missing-icon warning was logged */
    public boolean warnedForDisplayHomeAsUp;
    public boolean drawerIndicatorEnabled = true;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDescription, int closeDescription) {
        activityImpl = new Delegate(toolbar);
        drawerLayout = drawer;
        openDrawerContentDescRes = openDescription;
        closeDrawerContentDescRes = closeDescription;
        toolbar.setNavigationOnClickListener(v -> {
            View start = drawer.findDrawerWithGravity(Gravity.START);
            // With the indicator off this calls onSupportNavigateUp. The library instead calls the
            // toolbar navigation listener set on the toggle, if any.
            if (!drawerIndicatorEnabled) {
                ((AppCompatActivity) activity).onSupportNavigateUp();
            } else if (start != null && drawer.isDrawerOpen(start)) {
                drawer.closeDrawer(Gravity.START);
            } else {
                drawer.openDrawer(Gravity.START);
            }
        });
    }

    public void setPosition(float position) {
        slider.progress = position;
        slider.invalidateSelf();
    }

    @Override
    public void onDrawerStateChanged(View drawer, boolean open) {
        // Jumps straight to 0 or 1; the library also follows each slide offset.
        setPosition(open ? 1 : 0);
    }
}
