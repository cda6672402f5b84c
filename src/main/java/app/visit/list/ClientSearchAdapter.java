/*
 * Shows a searchable client list. allItems is a copy of the starting list, and the filter matches
 * the query against each client's Nombre, ignoring case. Filtering replaces the contents of items,
 * which is the list the caller passed in. Tapping a row hands the client's ParseObject to
 * ClientClickListener.
 */
package app.visit.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellalix.asesor.R;
import com.parse.ParseObject;

import c.f.a.models.VisitItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClientSearchAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Copied once in the constructor; clients added to the caller's list later are never searched.
     */
    public final List<VisitItem> allItems;
    public final ClientClickListener listener;
    public final List<VisitItem> items;
    public final Filter filter = new Filter() {
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // items is the constructor's list, so the caller's list changes too.
            ClientSearchAdapter.this.items.clear();
            ClientSearchAdapter.this.items.addAll((Collection) results.values);
            // Rebinds every row against the new contents.
            ClientSearchAdapter.this.observable.notifyChanged();
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Filter runs this on a worker thread, so it only builds a new list; items is changed
            // in publishResults on the UI thread.
            ArrayList filteredItems = new ArrayList<>();
            // An empty query restores every client, including those without Nombre.
            if (constraint.toString().isEmpty()) {
                filteredItems.addAll(ClientSearchAdapter.this.allItems);
            } else {
                // The empty check happens before trim. A query of only spaces becomes "", which
                // keeps every client that has a Nombre and drops those without one. Example: " ANA
                // " becomes "ana" and matches "Mariana".
                String query = constraint.toString().toLowerCase().trim();
                for (VisitItem clienteItem : ClientSearchAdapter.this.allItems) {
                    String name = clienteItem.visit.getString("Nombre");
                    // A client without Nombre matches no query.
                    if (name != null && name.toLowerCase().contains(query)) {
                        filteredItems.add(clienteItem);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredItems;
            return results;
        }
    };

    public interface ClientClickListener {
        void onClientClick(ParseObject parseObject);
    }

    public class ClientViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView address, name, lastVisit;
        public ClientClickListener listener;

        public ClientViewHolder(View view, ClientClickListener listener) {
            super(view);
            this.name = (TextView) view.findViewById(R.id.tvNombreCliente);
            this.address = (TextView) view.findViewById(R.id.tvDireccionCliente);
            this.lastVisit = (TextView) view.findViewById(R.id.tvUltimaVisista);
            this.listener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The adapter position indexes the filtered items, so the clicked row maps to the
            // client it shows.
            this.listener.onClientClick(items.get(getAdapterPosition()).visit);
        }
    }

    public ClientSearchAdapter(List<VisitItem> items, ClientClickListener listener) {
        this.items = items;
        this.listener = listener;
        // A separate copy, so clearing items in publishResults does not empty the search source.
        this.allItems = new ArrayList<>(items);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClientViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cliente_row, parent, false), this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ClientViewHolder) holder).name.setText(this.items.get(position).visit.getString("Nombre"));
        ((ClientViewHolder) holder).address.setText(this.items.get(position).visit.getString("Direccion"));
        ((ClientViewHolder) holder).lastVisit.setText(this.items.get(position).visit.getString("Ultima_Visita"));
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }
}
