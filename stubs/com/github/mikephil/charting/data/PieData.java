// Stand-in for MPAndroidChart's PieData: one data set.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<com.github.mikephil.charting.interfaces.datasets.IPieDataSet> {
    public final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }
}
