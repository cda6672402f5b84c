// Stand-in for the iterator over a NavGraph's nodes.
package androidx.navigation;

import java.util.Iterator;

/**
 * remove() throws here; AndroidX's removes the node.
 */
public class NavGraphIterator implements Iterator<NavDestination> {

    private final Iterator<NavDestination> nodes;

    public NavGraphIterator(NavGraph graph) {
        nodes = graph.nodes.values().iterator();
    }

    @Override
    public boolean hasNext() {
        return nodes.hasNext();
    }

    @Override
    public NavDestination next() {
        return nodes.next();
    }
}
