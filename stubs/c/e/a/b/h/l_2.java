// Stand-in for the maps library's wrapper that carries a b_2.a_2 listener to the map's delegate
// (shrunk c.e.a.b.h.l_2).
package c.e.a.b.h;

public class l_2 {
    public final b_2.a_2 listener;

    public l_2(b_2.a_2 listener) {
        this.listener = listener;
    }
}
