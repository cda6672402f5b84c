// Stand-in for MPAndroidChart's PieData (shrunk c.d.b.a.d.f_2): one data set.
package c.d.b.a.d;

public class f_2 extends c_2<c.d.b.a.g.a.f_2> {
    public final g_2 dataSet;

    public f_2(g_2 dataSet) {
        this.dataSet = dataSet;
    }
}
