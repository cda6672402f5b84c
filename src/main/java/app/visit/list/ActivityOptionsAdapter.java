package app.visit.list;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellalix.asesor.FormularioVisita;
import com.mellalix.asesor.R;

import java.util.List;

/**
 * Lists activity choices in a dialog. Each tap updates the visit form and then dismisses the
 * dialog.
 */
public class ActivityOptionsAdapter extends RecyclerView.e_2 {
    public final AlertDialog dialog;
    public final List<String> options;
    public final OptionSelectListener listener;

    /**
     * This is a marker only. The view holder casts the listener to FormularioVisita, so any other
     * implementation fails on the first tap.
     */
    public interface OptionSelectListener {}

    public static class ActivityOptionViewHolder extends RecyclerView.a0 implements View.OnClickListener {
        public TextView label;
        public OptionSelectListener listener;
        public AlertDialog dialog;

        public ActivityOptionViewHolder(View view, OptionSelectListener listener, AlertDialog dialog) {
            super(view);
            label = (TextView) view.findViewById(R.id.tvActividad);
            this.listener = listener;
            this.dialog = dialog;
            view.setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            OptionSelectListener listener = this.listener;
            int position = e();
            AlertDialog dialog = this.dialog;
            FormularioVisita visita = (FormularioVisita) listener;
            // At most two activities can be selected
            if (visita.selectedActivities.size() < 2) {
                // A repeated choice is not added again, but its section below is still shown.
                if (!visita.selectedActivities.contains(visita.activityOptions.get(position))) {
                    visita.selectedActivities.add(visita.activityOptions.get(position));
                    visita.activitiesView.setText(visita.selectedActivities);
                }
                LinearLayout layout;
                if (visita.activityOptions.get(position).equals(visita.getString(R.string.venta))) {
                    layout = visita.ventaLayout;
                    layout.setVisibility(0);
                    visita.detailsLayout.setVisibility(0);
                } else if (visita.activityOptions.get(position).equals(visita.getString(R.string.cobro))) {
                    layout = visita.cobroLayout;
                    layout.setVisibility(0);
                    visita.detailsLayout.setVisibility(0);
                } else if (!visita.activityOptions.get(position).equals(visita.getString(R.string.entrega))) {
                    // "Closed" replaces any other selection and hides all detail sections
                    if (visita.activityOptions.get(position).equals(visita.getString(R.string.cerrado))) {
                        visita.selectedActivities.clear();
                        visita.selectedActivities.add(visita.activityOptions.get(position));
                        visita.activitiesView.setText(visita.selectedActivities);
                        // 8 is View.GONE, so the hidden sections take no space.
                        visita.detailsLayout.setVisibility(8);
                        // Inputs are emptied so that values typed for a now hidden section are not
                        // kept.
                        visita.amountInput.setText("");
                        visita.receiptInput.setText("");
                        visita.deliveryInput.setText("");
                        visita.commentInput.setText("");
                        visita.cobroLayout.setVisibility(8);
                        visita.ventaLayout.setVisibility(8);
                        visita.entregaLayout.setVisibility(8);
                    }
                } else {
                    layout = visita.entregaLayout;
                    layout.setVisibility(0);
                    visita.detailsLayout.setVisibility(0);
                }
            } else {
                c.e.a.c.a_2.u(visita.getApplicationContext(), visita.getString(R.string.maximo_dos_opciones));
            }
            // Every tap closes the dialog, whether the choice was accepted or refused.
            dialog.dismiss();
        }
    }

    public ActivityOptionsAdapter(List<String> options, OptionSelectListener listener, AlertDialog dialog) {
        this.options = options;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public int a() {
        return this.options.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public RecyclerView.a0 e(ViewGroup parent, int viewType) {
        // All holders share the adapter's single listener and dialog.
        return new ActivityOptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_actividad, parent, false), this.listener, this.dialog);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public void d(RecyclerView.a0 holder, int position) {
        ((ActivityOptionViewHolder) holder).label.setText(this.options.get(position));
    }
}
