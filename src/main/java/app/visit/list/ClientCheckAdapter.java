/*
 * Shows clients as checkable rows for choosing several at once. Each row shows Nombre, Direccion
 * and Ultima_Visita from the client's ParseObject and a check box. The chosen clients are kept in
 * selected, which starts empty and is changed only by ClientCheckListener. Each bind resets the
 * box from selected, so recycled rows show the right state.
 */
package app.visit.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellalix.asesor.R;

import c.f.a.models.VisitItem;

import java.util.ArrayList;
import java.util.List;

public class ClientCheckAdapter extends RecyclerView.Adapter {
    /**
     * Membership is tested with contains and remove, so it relies on VisitItem equality.
     */
    public final List<VisitItem> selected;
    public final List<VisitItem> clients;

    public static class ClientCheckViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView address, name, lastVisit;

        public ClientCheckViewHolder(View view) {
            super(view);
            this.name = (TextView) view.findViewById(R.id.tvNombreCliente);
            this.address = (TextView) view.findViewById(R.id.tvDireccionCliente);
            this.lastVisit = (TextView) view.findViewById(R.id.tvUltimaVisista);
            this.checkBox = (CheckBox) view.findViewById(R.id.cbCliente);
        }
    }

    public ClientCheckAdapter(List<VisitItem> clients) {
        ArrayList arrayList = new ArrayList();
        // Nothing is selected until the user checks a box.
        this.selected = arrayList;
        this.clients = clients;
    }

    @Override
    public int getItemCount() {
        // One row per client, checked or not.
        return this.clients.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClientCheckViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cliente_row_rutero, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ClientCheckViewHolder) holder).name.setText(this.clients.get(position).visit.getString("Nombre"));
        ((ClientCheckViewHolder) holder).address.setText(this.clients.get(position).visit.getString("Direccion"));
        ((ClientCheckViewHolder) holder).lastVisit.setText(this.clients.get(position).visit.getString("Ultima_Visita"));
        // The box shows whether the client is selected, set before the listener so that it adds
        // nothing.
        ((ClientCheckViewHolder) holder).checkBox.setOnCheckedChangeListener(null);
        ((ClientCheckViewHolder) holder).checkBox.setChecked(this.selected.contains(this.clients.get(position)));
        ((ClientCheckViewHolder) holder).checkBox.setOnCheckedChangeListener(new ClientCheckListener(this, position));
    }
}
