/*
 * Draws the purchase effectiveness percentage as both a text label and a two-slice pie chart on
 * the profile screen when observed data emits. Null values leave the view unchanged.
 */
package app.ui;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.mellalix.asesor.MiPerfilFragment;

import java.util.ArrayList;
import java.util.Objects;
import androidx.lifecycle.Observer;

/**
 * Observador que pinta el texto y el gráfico de eficacia del perfil
 * cuando recibe un valor.
 */
public final class ProfileEfficiencyUpdater implements Observer<Integer> {
    public final MiPerfilFragment profileFragment;

    public ProfileEfficiencyUpdater(MiPerfilFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onChanged(Integer ef) {
        Objects.requireNonNull(profileFragment);
        if (ef != null) {
            // For ef = 72, the label shows "72%", and the chart gets slices of 72 and 28 with
            // "72%" in the centre.
            profileFragment.purchaseEffectivenessText.setText(ef + "%");
            int effectivenessValue = ef;
            // 40 serves both as the hole radius and as the centre text size in pixels.
            float innerRadius = 40.0f;
            profileFragment.coverageChart.setHoleRadius(innerRadius);
            profileFragment.coverageChart.setDrawCenterText(true);
            profileFragment.coverageChart.setCenterText(effectivenessValue + "%");
            profileFragment.coverageChart.setCenterTextSizePixels(innerRadius);
            profileFragment.coverageChart.getDescription().enabled = false;
            profileFragment.coverageChart.setRotationEnabled(true);
            profileFragment.coverageChart.animateXY(1500, 1500);
            ArrayList<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry((float) effectivenessValue, 0));
            // The second slice is the remainder to 100, so the two slices always sum to 100.
            entries.add(new PieEntry((float) (100 - effectivenessValue), 1));
            PieDataSet pieDataSet = new PieDataSet(entries, "Efectividad Compra");
            pieDataSet.setSliceSpace(3f);
            pieDataSet.colors = profileFragment.chartColors;
            PieData pieData = new PieData(pieDataSet);
            // Values are hidden on the slices because the percentage is already shown as centre
            // text.
            pieData.setDrawValues(false);
            profileFragment.coverageChart.setData(pieData);
            // The previous highlight is cleared so it does not refer to entries of the replaced
            // data set.
            profileFragment.coverageChart.lastHighlighted = null;
            profileFragment.coverageChart.setLastHighlighted(null);
            profileFragment.coverageChart.invalidate();
            profileFragment.coverageChart.invalidate();
        }
    }
}
