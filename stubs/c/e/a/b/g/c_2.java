// Stand-in for LocationServices (shrunk c.e.a.b.g.c_2): its client key.
package c.e.a.b.g;

import c.e.a.b.c.k.a_2.g_2;
import c.e.a.b.f.d.o;

public class c_2 {
    public static final g_2<o> a = new g_2<>();
}
