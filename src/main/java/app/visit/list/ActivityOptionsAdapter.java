/*
 * Lists activity options inside a dialog. Tapping a row updates the visit form's chosen activities
 * and shows the detail sections that activity needs, then closes the dialog. The listener passed
 * in is cast to FormularioVisita, and the row position indexes that form's actividades list. At
 * most two activities can be chosen. "Closed" can always be chosen; it replaces the others and
 * hides and clears every detail section.
 */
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
import app.common.DialogUtils;

public class ActivityOptionsAdapter extends RecyclerView.Adapter {
    public final AlertDialog dialog;
    public final List<String> options;
    public final OptionSelectListener listener;

    /**
     * Has no methods; the view holder casts it to FormularioVisita, so any other implementation
     * throws ClassCastException on the first click.
     */
    public interface OptionSelectListener {}

    public static class ActivityOptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView label;
        public OptionSelectListener listener;
        public AlertDialog dialog;

        public ActivityOptionViewHolder(View view, OptionSelectListener listener, AlertDialog dialog) {
            super(view);
            label = (TextView) view.findViewById(R.id.tvActividad);
            this.listener = listener;
            this.dialog = dialog;
            // The whole row is clickable, not just the label.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            OptionSelectListener listener = this.listener;
            // This position indexes visita.actividades, not the adapter's options list, so both
            // lists must hold the same entries in the same order.
            int position = getAdapterPosition();
            AlertDialog dialog = this.dialog;
            FormularioVisita visita = (FormularioVisita) listener;
            // At most two activities can be selected; closed replaces them
            if (visita.selectedActividades.size() < 2 || visita.actividades.get(position).equals(visita.getString(R.string.cerrado))) {
                if (!visita.selectedActividades.contains(visita.actividades.get(position))) {
                    visita.selectedActividades.add(visita.actividades.get(position));
                    visita.opcionesVisitas.setText(visita.selectedActividades);
                }
                LinearLayout layout;
                // Sale shows the sale amount, collection shows the purchase order amount, and
                // delivery shows the delivery order section; each of these also shows the
                // signature section. Any other option except closed only gets added.
                if (visita.actividades.get(position).equals(visita.getString(R.string.venta))) {
                    layout = visita.montoVentaLayout;
                    layout.setVisibility(View.VISIBLE);
                    visita.firmaLayout.setVisibility(View.VISIBLE);
                } else if (visita.actividades.get(position).equals(visita.getString(R.string.cobro))) {
                    layout = visita.montoOrdenCompraLayout;
                    layout.setVisibility(View.VISIBLE);
                    visita.firmaLayout.setVisibility(View.VISIBLE);
                } else if (!visita.actividades.get(position).equals(visita.getString(R.string.entrega))) {
                    // "Closed" replaces any other selection and hides all detail sections
                    if (visita.actividades.get(position).equals(visita.getString(R.string.cerrado))) {
                        // Clearing before adding leaves closed as the only selection.
                        visita.selectedActividades.clear();
                        visita.selectedActividades.add(visita.actividades.get(position));
                        visita.opcionesVisitas.setText(visita.selectedActividades);
                        // GONE, so the hidden sections take no space.
                        visita.firmaLayout.setVisibility(View.GONE);
                        // Entered amounts and order numbers are emptied so the hidden fields keep
                        // no old values.
                        visita.etMontoVenta.setText("");
                        visita.numOrdenVenta.setText("");
                        visita.numOrdenEntrega.setText("");
                        visita.etMontoCompra.setText("");
                        visita.montoOrdenCompraLayout.setVisibility(View.GONE);
                        visita.montoVentaLayout.setVisibility(View.GONE);
                        visita.montoOrdenEntregaLayout.setVisibility(View.GONE);
                    }
                } else {
                    layout = visita.montoOrdenEntregaLayout;
                    layout.setVisibility(View.VISIBLE);
                    visita.firmaLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // The selection stays unchanged; the dialog below still closes.
                DialogUtils.showToast(visita.getApplicationContext(), visita.getString(R.string.maximo_dos_opciones));
            }
            // Runs on every path, including the rejected one.
            dialog.dismiss();
        }
    }

    public ActivityOptionsAdapter(List<String> options, OptionSelectListener listener, AlertDialog dialog) {
        this.options = options;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder shares the same listener and dialog.
        return new ActivityOptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_actividad, parent, false), this.listener, this.dialog);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ActivityOptionViewHolder) holder).label.setText(this.options.get(position));
    }
}
