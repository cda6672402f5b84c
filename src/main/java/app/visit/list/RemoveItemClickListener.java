/*
 * Removes a photo row: it drops the image from the items, removes its upload from the collected
 * files, recomputes openVisit and refreshes the list.
 */
package app.visit.list;

import android.view.View;

import c.f.a.models.ImageItem;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final int position;

    public RemoveItemClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ImageItem removed = adapter.items.remove(position);
        // Only the removed photo's upload leaves the collected ones.
        adapter.photos.remove(adapter.uploads.remove(removed));
        adapter.uploadListener.openVisit.setValue(adapter.photos.size() == adapter.items.size());
        // The rows after the removed one shift up and are rebound, so their delete listeners get
        // the new positions.
        adapter.observable.notifyItemRangeRemoved(position, 1);
        int size = adapter.items.size();
        adapter.observable.notifyItemRangeChanged(position, size);
        // A full rebind follows, which also resets openVisit from each bind.
        adapter.observable.notifyChanged();
    }
}
