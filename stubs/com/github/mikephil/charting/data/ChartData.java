// Stand-in for MPAndroidChart's ChartData.
package com.github.mikephil.charting.data;

public class ChartData<T> {
    public boolean drawValues = true;

    public void setDrawValues(boolean draw) {
        drawValues = draw;
    }
}
