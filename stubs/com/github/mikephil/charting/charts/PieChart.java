// Stand-in for MPAndroidChart's PieChart: draws its data set's slices in their colours, with the
// hole and the centre text. No animation is played.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends View {

    /** The chart's description: a enables it. */
    public static class Description {
        public boolean enabled = true;
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private PieData data;
    private float holeRadius = 50;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSize = 30;
    /** highlights */
    public Object lastHighlighted;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setDrawCenterText(boolean draw) {
        drawCenterText = draw;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextSizePixels(float size) {
        centerTextSize = size;
    }

    public Description getDescription() {
        return description;
    }

    /**
     * The flag is ignored because this stub has no touch handling; in MPAndroidChart, a drag spins
     * the chart while rotation is enabled.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    public void animateXY(int durationX, int durationY) {
    }

    public void setData(ChartData<IPieDataSet> data) {
        this.data = (PieData) data;
    }

    public void setLastHighlighted(Object highlights) {
        lastHighlighted = highlights;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float total = 0;
        for (PieEntry entry : data.dataSet.entries) {
            total += entry.value;
        }
        float size = Math.min(getWidth(), getHeight());
        float start = -90;
        // This stub draws only the slices, the hole and the centre text; slice space, value
        // labels, the description and the legend are never drawn, unlike MPAndroidChart.
        for (int i = 0; i < data.dataSet.entries.size(); i++) {
            float sweep = total == 0 ? 0 : 360 * data.dataSet.entries.get(i).value / total;
            paint.setColor(data.dataSet.colors.get(i % data.dataSet.colors.size()));
            canvas.drawArc(0, 0, size, size, start, sweep, true, paint);
            start += sweep;
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(size / 2, size / 2, size / 2 * holeRadius / 100, paint);
        if (drawCenterText) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(centerTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), size / 2, size / 2 + centerTextSize / 3, paint);
        }
    }
}
