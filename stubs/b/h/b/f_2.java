// Stand-in for a shrunk androidx static hub (b.h.b.f_2): Navigation.findNavController and the
// ViewModel providers, as the app calls them.
package b.h.b;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import java.util.Set;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public class f_2 {

    /** Navigation.findNavController(View) */
    public static NavController t(View view) {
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

    /** Navigation.findNavController(Activity, int) */
    public static NavController s(Activity activity, int viewId) {
        return t(activity.findViewById(viewId));
    }

    /** ViewModelProviders.of(Fragment) */
    public static ViewModelProvider I(android.app.Fragment fragment) {
        return new ViewModelProvider(fragment);
    }

    /** ViewModelProviders.of(FragmentActivity) */
    public static ViewModelProvider J(android.app.Activity activity) {
        return new ViewModelProvider(activity);
    }

    /** NavigationUI.matchDestinations: the destination or a graph holding it has one of the ids. */
    public static boolean F(b.s.j_2 destination, Set<Integer> ids) {
        for (b.s.j_2 node = destination; node != null; node = node.c_4) {
            if (ids.contains(node.d)) {
                return true;
            }
        }
        return false;
    }
}
