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
import androidx.customview.widget.Openable;

public class DrawerLayout extends FrameLayout implements Openable {

    /** Told when the drawer opens or closes. */
    public interface DrawerListener {
        /**
         * One callback here; the library's listener has slide, opened, closed and int-state
         * callbacks.
         */
        void onDrawerStateChanged(View drawer, boolean open);
    }

    /** the drawer listeners */
    public List<DrawerListener> listeners;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = findDrawerWithGravity(Gravity.START);
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    public View findDrawerWithGravity(int gravity) {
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

    public boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    private void set(int gravity, boolean open) {
        View drawer = findDrawerWithGravity(gravity);
        if (drawer == null || isDrawerOpen(drawer) == open) {
            return;
        }
        // Shows or hides the drawer at once, with no slide between.
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (listeners != null) {
            for (DrawerListener listener : new ArrayList<>(listeners)) {
                listener.onDrawerStateChanged(drawer, open);
            }
        }
    }

    public void closeDrawer(int gravity) {
        set(gravity, false);
    }

    public void openDrawer(int gravity) {
        set(gravity, true);
    }

    /** open: the start drawer */
    @Override
    public void open() {
        openDrawer(Gravity.START);
    }
}
