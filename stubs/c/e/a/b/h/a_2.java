// Stand-in for CameraUpdate (shrunk c.e.a.b.h.a_2): where the camera goes.
package c.e.a.b.h;

public class a_2 {
    /** the camera position it moves to */
    public final c_2 a;

    public a_2(c_2 position) {
        a = position;
    }
}
