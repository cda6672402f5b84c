// Stand-in for Matisse's SelectionSpec (shrunk c.n.a.e.a.e_2): the one picker configuration that
// the app fills before starting MatisseActivity.
package c.n.a.e.a;

import java.util.List;
import java.util.Set;

public class e_2 {

    /** InstanceHolder */
    public static class b_2 {
        public static final e_2 a = new e_2();
    }

    /** mime types */
    public Set<c.n.a.a_2> a;
    /** media type exclusive */
    public boolean b;
    /** theme */
    public int c;
    /** orientation */
    public int d;
    /** countable */
    public boolean e;
    /** max selectable */
    public int f = 1;
    /** filters */
    public List<c.n.a.d.a_2> g;
    /** capture */
    public boolean h;
    /** capture strategy */
    public c.n.a.e.a.b_2 i;
    /** span count */
    public int j;
    /** grid expected size */
    public int k;
    /** thumbnail scale */
    public float l;
    /** image engine */
    public c.n.a.c.a.a_2 m;
    /** has inited */
    public boolean n;
    /** selected listener */
    public c.n.a.f.b_2 o;
    /** original max size */
    public int p;
    /** show preview */
    public boolean q;
}
