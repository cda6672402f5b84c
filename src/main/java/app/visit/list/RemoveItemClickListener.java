package app.visit.list;

import android.view.View;

import java.util.ArrayList;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final int position;

    public RemoveItemClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PhotoAdapter adapter = this.adapter;
        int position = this.position;
        // remove(int) shifts later items down, so every row from this position onward changes.
        adapter.items.remove(position);
        // Discards every collected upload, not only the removed photo's.
        adapter.photos = new ArrayList<>();
        adapter.b_4.d(position, 1);
        int size = adapter.items.size();
        adapter.b_4.c(position, size);
        adapter.b_4.b();
    }
}
