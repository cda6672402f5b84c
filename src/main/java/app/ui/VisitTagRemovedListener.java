/*
 * Removes a visit activity when its chip is clicked in the visit form. The chip's text is dropped
 * from the selected list, and the chip field is rewritten from that list. The amount section for a
 * sale, collection or delivery is then hidden. Any other text only updates the list.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.hootsuite.nachos.chip.Chip;
import com.mellalix.asesor.FormularioVisita;
import com.mellalix.asesor.R;
import com.hootsuite.nachos.NachoTextView;

import java.util.Objects;

public final class VisitTagRemovedListener implements NachoTextView.OnChipClickListener {
    public final FormularioVisita activity;

    public VisitTagRemovedListener(FormularioVisita formularioVisita) {
        this.activity = formularioVisita;
    }

    @Override
    public final void onChipClick(Chip chip, MotionEvent motionEvent) {
        Objects.requireNonNull(activity);
        String text = chip.getText().toString();
        activity.selectedActividades.remove(text);
        // Rewriting the field from the list is what removes the clicked chip from the screen.
        activity.opcionesVisitas.setText(activity.selectedActividades);
        // Hides the section that belongs to the removed activity type
        LinearLayout layout;
        if (text.equals(activity.getString(R.string.venta))) {
            layout = activity.montoVentaLayout;
        } else if (text.equals(activity.getString(R.string.cobro))) {
            layout = activity.montoOrdenCompraLayout;
        } else {
            // Text that matches none of the three resources returns here, so no layout is touched.
            if (!text.equals(activity.getString(R.string.entrega))) {
                return;
            }
            layout = activity.montoOrdenEntregaLayout;
        }
        // GONE, so the section also stops taking space.
        layout.setVisibility(View.GONE);
    }
}
