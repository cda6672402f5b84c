package app.visit.list;

import com.parse.ProgressCallback;

import java.util.Objects;
import android.view.View;

/**
 * Shows one photo's upload progress. num is a percentage, and 100 means that file is done.
 */
public final class UploadProgressCallback implements ProgressCallback {
    public final PhotoAdapter adapter;
    public final PhotoAdapter.PhotoViewHolder holder;
    public final int position;

    public UploadProgressCallback(PhotoAdapter photoAdapter, PhotoAdapter.PhotoViewHolder photoViewHolder, int position) {
        this.adapter = photoAdapter;
        this.holder = photoViewHolder;
        this.position = position;
    }

    @Override
    public final void done(Integer num) {

        Objects.requireNonNull(adapter);
        // A holder bound to another position since then is left alone.
        if (holder.getAdapterPosition() != position) {
            return;
        }
        // The ring appears on the first progress report.
        holder.progress.setVisibility(View.VISIBLE);
        holder.progress.setProgress(num.intValue());

        // The visit opens once every photo is saved, when UploadErrorCallback binds the rows again.
        if (num.intValue() == 100) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
    }
}
