// Stand-in for the maps library's wrapper that carries a b_2.b_3 listener to the map's delegate
// (shrunk c.e.a.b.h.m).
package c.e.a.b.h;

public class m {
    public final b_2.b_3 listener;

    public m(b_2.b_3 listener) {
        this.listener = listener;
    }
}
