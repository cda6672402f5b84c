// Stand-in for the maps library's wrapper that carries a b_2.c_2 listener to the map's delegate
// (shrunk c.e.a.b.h.k_2).
package c.e.a.b.h;

public class k_2 {
    public final b_2.c_2 listener;

    public k_2(b_2.c_2 listener) {
        this.listener = listener;
    }
}
