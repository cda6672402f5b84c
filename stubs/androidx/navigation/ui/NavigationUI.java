// Stand-in for androidx.navigation.ui.NavigationUI: whether a destination is one of a set.
package androidx.navigation.ui;

import androidx.navigation.NavDestination;

import java.util.Set;

public class NavigationUI {

    /** The destination or a graph holding it has one of the ids. */
    public static boolean matchDestinations(NavDestination destination, Set<Integer> ids) {
        for (NavDestination node = destination; node != null; node = node.parent) {
            if (ids.contains(node.id)) {
                return true;
            }
        }
        return false;
    }
}
