package app.ui;

import com.mellalix.asesor.MiPerfilFragment;

import java.util.Objects;

import c.f.a.viewmodels.VisitCountsViewModel;
import androidx.lifecycle.Observer;

/**
 * Shows the unproductive count, then derives efficiency as a percentage.
 */
public final class ProgressObserver implements Observer<Integer> {
    public final MiPerfilFragment fragment;

    public ProgressObserver(MiPerfilFragment miPerfilFragment) {
        this.fragment = miPerfilFragment;
    }

    @Override
    public final void onChanged(Integer num) {
        Objects.requireNonNull(fragment);
        if (num != null) {
            fragment.unproductiveClientsText.setText(String.valueOf(num));
            VisitCountsViewModel visitCountsViewModel = fragment.viewModel;
            Integer total = visitCountsViewModel.totalCount.getValue();
            Integer visits = visitCountsViewModel.visitCount.getValue();
            // For example, 7 visits of 10 gives 70. A total of 0 is skipped, which avoids dividing
            // by zero.
            if (!(total == null || visits == null || total.intValue() == 0)) {
                // Percentage of visits over the total, multiplied first to avoid truncating to 0
                visitCountsViewModel.closedCount.setValue(Integer.valueOf(visits.intValue() * 100 / total.intValue()));
            }
            // The efficiency observer is registered even when the percentage was not computed.
            visitCountsViewModel.closedCount.observe(fragment.getViewLifecycleOwner(), new ProfileEfficiencyUpdater(fragment));
        }
    }
}
