// Stand-in for OnMapReadyCallback (shrunk c.e.a.b.h.d_2).
package c.e.a.b.h;

public interface d_2 {
    /** onMapReady */
    void w(b_2 map);
}
