// Stand-in for PolylineOptions (shrunk c.e.a.b.h.g.g_2).
package c.e.a.b.h.g;

public class g_2 {
    /** width */
    public float c_4 = 10;
    /** color value (ARGB), black unless set */
    public int d = 0xFF000000;
    /** geodesic */
    public boolean h;
}
