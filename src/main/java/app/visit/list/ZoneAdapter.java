/*
 * Lists zone names as text rows inside an AlertDialog. A tap hands the row position and that
 * dialog to ZoneListener, so the caller maps the position back to its zone list and decides
 * whether to dismiss the dialog. Every holder receives the same listener and dialog when it is
 * created.
 */
package app.visit.list;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellalix.asesor.R;

import java.util.List;

public class ZoneAdapter extends RecyclerView.Adapter<ZoneAdapter.ZoneViewHolder> {
    public final ZoneListener listener;
    public final List<String> zones;
    public final AlertDialog dialog;

    public ZoneAdapter(List<String> zones, ZoneListener listener, AlertDialog dialog) {
        this.zones = zones;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public ZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zona, parent, false);
        return new ZoneViewHolder(view, listener, dialog);
    }

    @Override
    public void onBindViewHolder(ZoneViewHolder holder, int position) {
        holder.zoneText.setText(zones.get(position));
    }

    @Override
    public int getItemCount() {
        return zones.size();
    }

    public interface ZoneListener {
        /**
         * The position is the adapter position at tap time, an index into the zones list given to
         * the adapter.
         */
        void onZoneSelected(int position, AlertDialog d);
    }

    public static class ZoneViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ZoneListener listener;
        public TextView zoneText;
        public AlertDialog dialog;

        public ZoneViewHolder(View itemView, ZoneListener listener, AlertDialog dialog) {
            super(itemView);

            zoneText = itemView.findViewById(R.id.txtNumZona);
            this.listener = listener;
            this.dialog = dialog;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The adapter never dismisses the dialog itself; that is left to the listener.
            listener.onZoneSelected(getAdapterPosition(), dialog);
        }
    }
}
