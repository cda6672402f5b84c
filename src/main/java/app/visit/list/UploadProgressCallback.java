package app.visit.list;

import com.parse.ProgressCallback;

import java.util.Objects;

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
        PhotoAdapter photoAdapter = this.adapter;
        PhotoAdapter.PhotoViewHolder photoViewHolder = this.holder;
        int position = this.position;

        Objects.requireNonNull(photoAdapter);
        // A holder bound to another position since then is left alone.
        if (photoViewHolder.getAdapterPosition() != position) {
            return;
        }
        // 0 is View.VISIBLE, so the ring appears on the first progress report.
        photoViewHolder.progress.setVisibility(0);
        photoViewHolder.progress.setProgress(num.intValue());

        // The visit opens once every photo is saved, when UploadErrorCallback binds the rows again.
        if (num.intValue() == 100) {
            photoViewHolder.deleteButton.setVisibility(0);
        }
    }
}
