/*
 * Adds or removes the client at a fixed position in the adapter's selected list as its box is
 * toggled.
 */
package app.visit.list;

import android.widget.CompoundButton;

import c.f.a.models.VisitItem;

import java.util.List;

public final class ClientCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ClientCheckAdapter adapter;
    /**
     * Set at bind time; the adapter attaches a new listener on every bind, so it matches the row's
     * current position.
     */
    public final int position;

    public ClientCheckListener(ClientCheckAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        List<VisitItem> selected = adapter.selected;
        VisitItem client = adapter.clients.get(position);
        if (isChecked) {
            // No duplicate check; the adapter detaches the listener before setChecked so binding
            // adds nothing.
            selected.add(client);
        } else {
            selected.remove(client);
        }
    }
}
