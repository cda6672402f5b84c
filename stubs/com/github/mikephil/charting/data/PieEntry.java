// Stand-in for MPAndroidChart's PieEntry: a slice's value.
package com.github.mikephil.charting.data;

public class PieEntry {
    public final float value;
    public final Object data;

    public PieEntry(float value, Object data) {
        this.value = value;
        this.data = data;
    }
}
