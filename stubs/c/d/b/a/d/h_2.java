// Stand-in for MPAndroidChart's PieEntry (shrunk c.d.b.a.d.h_2): a slice's value.
package c.d.b.a.d;

public class h_2 {
    public final float value;
    public final Object data;

    public h_2(float value, Object data) {
        this.value = value;
        this.data = data;
    }
}
