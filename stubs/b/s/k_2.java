// Stand-in for androidx.navigation.NavGraph (shrunk b.s.k_2): a destination holding others.
package b.s;

import java.util.LinkedHashMap;
import java.util.Map;

public class k_2 extends j_2 {

    /** start destination id */
    public int k;
    public final Map<Integer, j_2> nodes = new LinkedHashMap<>();

    /** findNode: this graph's node with the id, else the enclosing graph's. */
    public j_2 i(int id) {
        j_2 node = nodes.get(id);
        if (node != null) {
            return node;
        }
        return c_4 != null ? c_4.i(id) : null;
    }
}
