package app.ui;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mellalix.asesor.MainActivityDrawer;
import android.view.Gravity;

/**
 * Closes the drawer when run. It reads only the drawer captured at construction.
 */
public final class DrawerCloseTask implements Runnable {
    public final DrawerLayout drawer;

    public DrawerCloseTask(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    @Override
    public final void run() {
        int i = MainActivityDrawer.defaultCount;
        drawer.closeDrawer(Gravity.START);
    }
}
