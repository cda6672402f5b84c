// Stand-in for androidx.navigation.Navigation: finds the NavController of a view's host.
package androidx.navigation;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import androidx.navigation.fragment.NavHostFragment;

public class Navigation {

    public static NavController findNavController(View view) {
        View node = view;
        while (node != null) {
            if (node instanceof NavHostFragment.HostView) {
                return ((NavHostFragment.HostView) node).controller;
            }
            ViewParent parent = node.getParent();
            node = parent instanceof View ? (View) parent : null;
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }

    public static NavController findNavController(Activity activity, int viewId) {
        // A missing id reaches the loop as null and throws IllegalStateException, whereas AndroidX
        // throws IllegalArgumentException.
        return findNavController(activity.findViewById(viewId));
    }
}
