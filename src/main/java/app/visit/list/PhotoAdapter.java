/*
 * Shows the images picked for a visit and uploads each one once as a ParseFile. Each bind loads
 * the image with Glide and sets openVisit to whether every item has a saved file. It shows the
 * delete button only after the row's upload has ended. If the item has no upload yet, it reads the
 * image's bytes and starts the save. UploadProgressCallback draws progress on the row, and
 * UploadErrorCallback records the result and binds the rows again. RemoveItemClickListener removes
 * items from the same lists.
 */
package app.visit.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import c.f.a.models.ImageItem;
import c.f.a.viewmodels.OpenVisitViewModel;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.CircleProgress;
import com.mellalix.asesor.R;
import com.parse.ParseFile;
import com.parse.ParseTaskUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.DialogUtils;

public class PhotoAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<ImageItem> items;
    /**
     * Files whose save succeeded; its size against items' size decides openVisit.
     */
    public List<ParseFile> photos;
    /** Each item's upload, started once; null for an image that could not be read or saved. */
    public final Map<ImageItem, ParseFile> uploads = new HashMap<>();
    public final OpenVisitViewModel uploadListener;

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public Button deleteButton;
        public ImageView image;
        public CircleProgress progress;

        public PhotoViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.ivFotofrafias);
            this.deleteButton = (Button) view.findViewById(R.id.btnDelete);
            this.progress = (CircleProgress) view.findViewById(R.id.circle_progress);
            this.progress.setFinishedColor(view.getResources().getColor(R.color.colorPrimary));
        }
    }

    public PhotoAdapter(Context context, List<ImageItem> items, OpenVisitViewModel uploadListener) {
        ArrayList arrayList = new ArrayList();
        this.photos = arrayList;
        this.context = context;
        this.items = items;
        this.uploadListener = uploadListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.custom_image_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        ImageItem item = this.items.get(position);
        // openVisit is true once every item's photo is saved. UploadErrorCallback binds the rows
        // again when an upload ends.
        this.uploadListener.openVisit.setValue(this.photos.size() == this.items.size());
        Glide.with(this.context).load(item.uri).into(photoHolder.image);
        // Stays hidden until this row's upload has ended.
        boolean ended = this.uploads.containsKey(item) && (this.uploads.get(item) == null || this.photos.contains(this.uploads.get(item)));
        // 0 and 8 are View.VISIBLE and View.GONE.
        photoHolder.deleteButton.setVisibility(ended ? 0 : 8);
        // The listener keeps this bind's position; later binds replace it.
        photoHolder.deleteButton.setOnClickListener(new RemoveItemClickListener(this, position));
        // Binding the same row again starts no second upload.
        if (this.uploads.containsKey(item)) {
            return;
        }
        try {
            InputStream inputData = this.context.getContentResolver().openInputStream(this.items.get(position).uri);
            byte[] byteArray;
            try {
                // Read the whole image into memory for upload
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // Reads in 1024-byte chunks until read returns -1, holding the whole image in
                // memory.
                byte[] buffer = new byte[1024];
                while (true) {
                    int bytesRead = inputData.read(buffer);
                    if (bytesRead == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, bytesRead);
                }
                byteArray = outputStream.toByteArray();
            } finally {
                try {
                    // A failed close is ignored because the bytes are already read.
                    inputData.close();
                } catch (IOException e) {
                }
            }
            // Every upload gets the same file name, whatever the image format.
            ParseFile photo = new ParseFile("fotos.png", byteArray);
            UploadErrorCallback errorCallback = new UploadErrorCallback(this, photo);
            // Recorded before the save starts, so a bind during the upload sees the key and skips
            // a second upload.
            this.uploads.put(item, photo);
            // Progress goes to this holder and position; the completion callback runs on the main
            // thread.
            ParseTaskUtils.callbackOnMainThreadAsync(photo.saveInBackground(new UploadProgressCallback(this, photoHolder, position)), errorCallback);
        } catch (IOException e) {
            e.printStackTrace();
            // An image that can't be read is shown as failed, to be removed.
            this.uploads.put(item, null);
            photoHolder.deleteButton.setVisibility(View.VISIBLE);
            DialogUtils.showToast(this.context, this.context.getString(R.string.error) + " " + e.getMessage());
        }
    }
}
