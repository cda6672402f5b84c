/*
 * Reacts to an efficiency percentage by updating the profile screen. It writes the value as text
 * and draws it as a two-slice pie chart against its remainder to 100. It then derives the open
 * count from the view model's total and visit counts and subscribes a ProgressObserver to that
 * count, which chains the next profile update.
 */
package app.ui;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.mellalix.asesor.MiPerfilFragment;

import java.util.ArrayList;
import java.util.Objects;

import c.f.a.viewmodels.VisitCountsViewModel;
import androidx.lifecycle.Observer;

public final class EfficiencyChartObserver implements Observer<Integer> {
    public final MiPerfilFragment fragment;

    public EfficiencyChartObserver(MiPerfilFragment miPerfilFragment) {
        this.fragment = miPerfilFragment;
    }

    @Override
    public final void onChanged(Integer num) {
        Objects.requireNonNull(fragment);
        // A null value leaves the text, the chart and the counts untouched.
        if (num != null) {
            fragment.efficiencyText.setText(num + "%");
            int intValue = num.intValue();
            fragment.renditionChart.setHoleRadius(40.0f);
            fragment.renditionChart.setDrawCenterText(true);
            fragment.renditionChart.setCenterText(String.valueOf(intValue) + "%");
            fragment.renditionChart.setCenterTextSizePixels(40.0f);
            fragment.renditionChart.getDescription().enabled = false;
            fragment.renditionChart.setRotationEnabled(true);
            fragment.renditionChart.animateXY(1500, 1500);
            ArrayList<PieEntry> entries = new ArrayList<>();
            // The slices always sum to 100; for 70 they are 70 and 30, so the chart shows the
            // share of a whole.
            entries.add(new PieEntry((float) intValue, Integer.valueOf(0)));
            entries.add(new PieEntry((float) (100 - intValue), Integer.valueOf(1)));
            PieDataSet dataSet = new PieDataSet(entries, "Eficiencia");
            dataSet.setSliceSpace(3.0f);
            dataSet.colors = fragment.chartColors;
            ChartData<IPieDataSet> pieData = new PieData(dataSet);
            // Slice values are hidden because the center text already shows the percentage.
            pieData.setDrawValues(false);
            fragment.renditionChart.setData(pieData);
            PieChart pieChart = fragment.renditionChart;
            // Clearing the last highlight before the redraw keeps no highlight from the previous
            // data set.
            pieChart.lastHighlighted = null;
            pieChart.setLastHighlighted(null);
            pieChart.invalidate();
            fragment.renditionChart.invalidate();
            VisitCountsViewModel visitCountsViewModel = fragment.viewModel;
            Integer total = visitCountsViewModel.totalCount.getValue();
            Integer visits = visitCountsViewModel.visitCount.getValue();
            // openCount is total minus visits; for example, 10 and 7 give 3. The step is skipped
            // while either count is unset.
            if (total != null && visits != null) {
                visitCountsViewModel.openCount.setValue(Integer.valueOf(total.intValue() - visits.intValue()));
            }
            // A new observer, bound to the view's lifecycle, is added on every non-null change.
            visitCountsViewModel.openCount.observe(fragment.getViewLifecycleOwner(), new ProgressObserver(fragment));
        }
    }
}
