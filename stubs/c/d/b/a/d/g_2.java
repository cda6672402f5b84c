// Stand-in for MPAndroidChart's PieDataSet (shrunk c.d.b.a.d.g_2): the slices and their colours.
package c.d.b.a.d;

import java.util.List;

public class g_2 implements c.d.b.a.g.a.f_2 {
    public final List<h_2> entries;
    public final String label;
    /** colours */
    public List<Integer> a;
    public float sliceSpace;

    public g_2(List<h_2> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** setSliceSpace */
    public void h0(float space) {
        sliceSpace = space;
    }
}
