// Stand-in for MPAndroidChart's PieDataSet: the slices and their colours.
package com.github.mikephil.charting.data;

import java.util.List;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieDataSet implements IPieDataSet {
    public final List<PieEntry> entries;
    public final String label;
    /** colours */
    public List<Integer> colors;
    public float sliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setSliceSpace(float space) {
        // Stored as given in this stub; MPAndroidChart clamps the value to between 0 and 20 dp and
        // converts it to pixels.
        sliceSpace = space;
    }
}
