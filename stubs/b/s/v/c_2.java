// Stand-in for AppBarConfiguration (shrunk b.s.v.c_2): the top-level destinations and the layout
// that opens from them.
package b.s.v;

import java.util.Set;

public class c_2 {
    /** top-level destination ids */
    public final Set<Integer> a;
    /** the openable layout, or null */
    public final b.j.b.e_2 b;

    public c_2(Set<Integer> topLevelDestinations, b.j.b.e_2 openableLayout, Object fallbackOnNavigateUp, Object unused) {
        a = topLevelDestinations;
        b = openableLayout;
    }
}
