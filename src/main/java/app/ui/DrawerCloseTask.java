/*
 * Runnable that closes the drawer at the start edge, which is the left side in left-to-right
 * layouts.
 */
package app.ui;

import androidx.drawerlayout.widget.DrawerLayout;

import android.view.Gravity;

public final class DrawerCloseTask implements Runnable {
    public final DrawerLayout drawer;

    public DrawerCloseTask(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    @Override
    public final void run() {
        drawer.closeDrawer(Gravity.START);
    }
}
