// Stand-in for MPAndroidChart's ChartData (shrunk c.d.b.a.d.c_2).
package c.d.b.a.d;

public class c_2<T> {
    public boolean drawValues = true;

    /** setDrawValues */
    public void f(boolean draw) {
        drawValues = draw;
    }
}
