// Stand-in for androidx.drawerlayout.widget.DrawerLayout: a FrameLayout whose child laid out at
// the start edge is the drawer, shown over the content when open and hidden when closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout implements b.j.b.e_2 {

    /** Told when the drawer opens or closes. */
    public interface DrawerListener {
        void onDrawerStateChanged(View drawer, boolean open);
    }

    /** the drawer listeners */
    public List<DrawerListener> u;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = f(Gravity.START);
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    /** findDrawerWithGravity */
    public View f(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity,
                    getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (childGravity == (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK)) {
                return child;
            }
        }
        return null;
    }

    /** isDrawerOpen */
    public boolean o(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    private void set(int gravity, boolean open) {
        View drawer = f(gravity);
        if (drawer == null || o(drawer) == open) {
            return;
        }
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (u != null) {
            for (DrawerListener listener : new ArrayList<>(u)) {
                listener.onDrawerStateChanged(drawer, open);
            }
        }
    }

    /** closeDrawer */
    public void c(int gravity) {
        set(gravity, false);
    }

    public void openDrawer(int gravity) {
        set(gravity, true);
    }

    /** open: the start drawer */
    @Override
    public void a() {
        openDrawer(Gravity.START);
    }
}
