/*
 * Updates the profile screen when the observed count changes. It shows the count in visitedText,
 * then sets recordCount to pendingCount as a whole-number percentage of totalCount. Finally it
 * attaches an EfficiencyChartObserver to recordCount.
 */
package app.ui;

import com.mellalix.asesor.MiPerfilFragment;

import java.util.Objects;

import c.f.a.viewmodels.VisitCountsViewModel;
import androidx.lifecycle.Observer;

public final class ProgresoObserver implements Observer<Integer> {

    public final MiPerfilFragment fragment;
    public ProgresoObserver(MiPerfilFragment miPerfilFragment) {
        fragment = miPerfilFragment;
    }

    @Override
    public final void onChanged(Integer value) {


        Objects.requireNonNull(fragment);
        if (value != null) {

            fragment.visitedText.setText(String.valueOf(value));

            VisitCountsViewModel viewModel = fragment.viewModel;
            Integer totalCount = viewModel.totalCount.getValue();
            Integer closedCount = viewModel.pendingCount.getValue();
            // A zero or missing total skips the update, which avoids dividing by zero; recordCount
            // then keeps its old value. Example: pending 3 of total 8 gives 3*100/8 = 37, since
            // integer division truncates.
            if (totalCount != null && closedCount != null && totalCount != 0) {
                int aux = closedCount * 100 / totalCount;
                viewModel.recordCount.setValue(aux);

            }

            viewModel.recordCount.observe(fragment.getViewLifecycleOwner(), new EfficiencyChartObserver(fragment));
        }
    }
}
