// Stand-in for the maps library's wrapper that carries an OnMapReadyCallback to the map's
// delegate (shrunk c.e.a.b.h.i_2).
package c.e.a.b.h;

public class i_2 {
    public final d_2 callback;

    public i_2(d_2 callback) {
        this.callback = callback;
    }
}
