package app.ui;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mellalix.asesor.MainActivityDrawer;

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
        // 8388611 is Gravity.START
        drawer.closeDrawer(8388611);
    }
}
