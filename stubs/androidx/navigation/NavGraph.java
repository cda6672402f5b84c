// Stand-in for androidx.navigation.NavGraph: a destination holding others.
package androidx.navigation;

import java.util.LinkedHashMap;
import java.util.Map;

public class NavGraph extends NavDestination {

    /** start destination id */
    public int startDestinationId;
    public final Map<Integer, NavDestination> nodes = new LinkedHashMap<>();

    /** findNode: this graph's node with the id, else the enclosing graph's. */
    public NavDestination findNode(int id) {
        NavDestination node = nodes.get(id);
        if (node != null) {
            return node;
        }
        return parent != null ? parent.findNode(id) : null;
    }
}
