/*
 * Lists visits, each a VisitItem wrapping a ParseObject. The "Gestion" field is compared with the
 * office, bank and lunch string resources to pick the row title and marker icon; any other value
 * is treated as a client visit titled by "Cliente". Tapping a client row starts VisitasDetalle
 * with the ParseObject as the "visita" extra, while the three other kinds only show a "no detail"
 * toast. The listener must be a VisitasFragment, whose context serves both the toast and the
 * activity launch.
 */
package app.visit.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.DialogUtils;

import c.f.a.models.VisitItem;

import com.mellalix.asesor.R;
import com.mellalix.asesor.VisitasDetalle;
import com.mellalix.asesor.VisitasFragment;
import com.parse.ParseObject;

import java.util.List;
import java.util.Objects;
import kotlin.text.StringsKt;

public class VisitAdapter extends RecyclerView.Adapter<VisitAdapter.VisitViewHolder> {
    public final List<VisitItem> visits;
    public final VisitListener listener;
    public final Context context;

    public VisitAdapter(List<VisitItem> visits, VisitListener listener, Context context) {
        this.visits = visits;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(VisitViewHolder holder, int position) {
        // Objects.equals lets a missing "Gestion" (null) fall through to the client branch instead
        // of throwing; for example, a "Gestion" equal to the bank string gives a capitalized bank
        // title and the marker_banco_visitado icon.
        if (Objects.equals(visits.get(position).visit.getString("Gestion"), context.getString(R.string.oficina))) {
            holder.nameText.setText(StringsKt.capitalize(context.getString(R.string.oficina)));
            holder.icon.setImageResource(R.drawable.marker_oficina_visitada);
        } else if (Objects.equals(visits.get(position).visit.getString("Gestion"), context.getString(R.string.banco))) {
            holder.nameText.setText(StringsKt.capitalize(context.getString(R.string.banco)));
            holder.icon.setImageResource(R.drawable.marker_banco_visitado);
        } else if (Objects.equals(visits.get(position).visit.getString("Gestion"), context.getString(R.string.almuerzo))) {
            holder.nameText.setText(StringsKt.capitalize(context.getString(R.string.almuerzo)));
            holder.icon.setImageResource(R.drawable.marker_almuerzo_visitado);
        } else {
            holder.nameText.setText(visits.get(position).visit.getString("Cliente"));
            holder.icon.setImageResource(R.drawable.marker_clie_visitado);
        }
        // The second text line always shows the raw "Gestion" value, whichever branch chose the
        // title above.
        holder.addressText.setText(visits.get(position).visit.getString("Gestion"));
        holder.checkInText.setText(visits.get(position).visit.getString("hora_checkIn"));
        holder.checkOutText.setText(visits.get(position).visit.getString("hora_checkOut"));
    }

    @Override
    public VisitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.visitas_row, parent, false);
        return new VisitViewHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        return visits.size();
    }

    public interface VisitListener {
    }

    /**
     * Declared as an inner, non-static class so onClick can read the enclosing adapter's visits
     * list by position.
     */
    public class VisitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public TextView addressText;
        public TextView checkOutText;
        public TextView checkInText;
        public ImageView icon;
        public VisitListener listener;

        public VisitViewHolder(View itemView, VisitListener listener) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivPlanificado);
            nameText = itemView.findViewById(R.id.tvNombreClienteVisita);
            addressText = itemView.findViewById(R.id.tvDireccionClienteVisita);
            checkInText = itemView.findViewById(R.id.tvHorain);
            checkOutText = itemView.findViewById(R.id.tvHoraout);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A listener that is not a VisitasFragment throws ClassCastException on tap; a null
            // one fails at requireNonNull.
            VisitasFragment visitsFragment = (VisitasFragment) listener;
            Objects.requireNonNull(visitsFragment);

            ParseObject visit = visits.get(getAdapterPosition()).visit;

            // These three checks repeat the branches of onBindViewHolder, so rows drawn with an
            // office, bank or lunch marker are exactly the rows that open no detail screen.
            if (Objects.equals(visit.getString("Gestion"), visitsFragment.context.getString(R.string.oficina))
                    || Objects.equals(visit.getString("Gestion"), visitsFragment.context.getString(R.string.almuerzo))
                    || Objects.equals(visit.getString("Gestion"), visitsFragment.context.getString(R.string.banco))) {

                DialogUtils.showToast(visitsFragment.context,
                        visitsFragment.context.getString(R.string.sin_detalle));
            } else {

                Intent intent = new Intent(visitsFragment.context, VisitasDetalle.class);
                // With SINGLE_TOP, an existing VisitasDetalle already at the top of the task
                // receives this intent instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("visita", visit);
                visitsFragment.context.startActivity(intent);
            }
        }
    }
}
