// Stand-in for LatLng as the shrunk marker API hands it out (c.e.a.b.h.g.j_2): latitude b,
// longitude c_4.
package c.e.a.b.h.g;

public class j_2 {
    /** latitude */
    public final double b;
    /** longitude */
    public final double c_4;

    public j_2(double latitude, double longitude) {
        b = latitude;
        c_4 = longitude;
    }
}
