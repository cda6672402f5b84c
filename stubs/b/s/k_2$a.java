// Stand-in for the iterator over a NavGraph's nodes (shrunk b.s.k_2$a).
package b.s;

import java.util.Iterator;

public class k_2$a implements Iterator<j_2> {

    private final Iterator<j_2> nodes;

    public k_2$a(k_2 graph) {
        nodes = graph.nodes.values().iterator();
    }

    @Override
    public boolean hasNext() {
        return nodes.hasNext();
    }

    @Override
    public j_2 next() {
        return nodes.next();
    }
}
