package app.ui;

import com.github.mikephil.charting.charts.PieChart;
import com.mellalix.asesor.MiPerfilFragment;

import java.util.ArrayList;
import java.util.Objects;

import c.f.a.viewmodels.VisitCountsViewModel;

/**
 * Shows efficiency as a percentage pie. It then derives the open count from total minus visits.
 */
public final class EfficiencyChartObserver implements androidx.lifecycle.Observer {
    public final MiPerfilFragment fragment;

    public EfficiencyChartObserver(MiPerfilFragment miPerfilFragment) {
        this.fragment = miPerfilFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MiPerfilFragment miPerfilFragment = this.fragment;
        Integer num = (Integer) obj;
        Objects.requireNonNull(miPerfilFragment);
        // A null value leaves the chart untouched.
        if (num != null) {
            miPerfilFragment.efficiencyText.setText(num + "%");
            int intValue = num.intValue();
            miPerfilFragment.renditionChart.setHoleRadius(40.0f);
            miPerfilFragment.renditionChart.setDrawCenterText(true);
            miPerfilFragment.renditionChart.setCenterText(String.valueOf(intValue) + "%");
            miPerfilFragment.renditionChart.setCenterTextSizePixels(40.0f);
            miPerfilFragment.renditionChart.getDescription().a = false;
            miPerfilFragment.renditionChart.setRotationEnabled(true);
            miPerfilFragment.renditionChart.a(1500, 1500);
            // The value is expected in 0–100 so that both slices are non-negative. For example, 75
            // gives slices 75 and 25.
            ArrayList<c.d.b.a.d.h_2> entries = new ArrayList<>();
            entries.add(new c.d.b.a.d.h_2((float) intValue, Integer.valueOf(0)));
            entries.add(new c.d.b.a.d.h_2((float) (100 - intValue), Integer.valueOf(1)));
            c.d.b.a.d.g_2 dataSet = new c.d.b.a.d.g_2(entries, "Eficiencia");
            dataSet.h0(3.0f);
            dataSet.a = miPerfilFragment.chartColors;
            c.d.b.a.d.c_2<c.d.b.a.g.a.f_2> pieData = new c.d.b.a.d.f_2(dataSet);
            pieData.f(false);
            miPerfilFragment.renditionChart.setData(pieData);
            PieChart pieChart = miPerfilFragment.renditionChart;
            // The highlight is cleared so that no slice from earlier data stays selected after
            // setData.
            pieChart.B = null;
            pieChart.setLastHighlighted(null);
            pieChart.invalidate();
            miPerfilFragment.renditionChart.invalidate();
            VisitCountsViewModel visitCountsViewModel = miPerfilFragment.viewModel;
            Integer total = visitCountsViewModel.totalCount.getValue();
            Integer visits = visitCountsViewModel.visitCount.getValue();
            // Open count is computed only when both counts are known. For example, total 10 minus
            // 7 visits gives 3.
            if (total != null && visits != null) {
                visitCountsViewModel.openCount.setValue(Integer.valueOf(total.intValue() - visits.intValue()));
            }
            // The observer is registered even when the open count was not updated.
            visitCountsViewModel.openCount.observe(miPerfilFragment.getViewLifecycleOwner(), new ProgressObserver(miPerfilFragment));
        }
    }
}
