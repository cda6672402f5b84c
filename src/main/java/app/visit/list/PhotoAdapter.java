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

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.mellalix.asesor.R;
import com.parse.ParseFile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the picked images and uploads each one as a ParseFile when its row is bound. Successful
 * uploads collect in photos.
 */
public class PhotoAdapter extends RecyclerView.e_2 {
    public final Context context;
    public final List<ImageItem> items;
    public List<ParseFile> photos;
    public final OpenVisitViewModel uploadListener;

    public static class PhotoViewHolder extends RecyclerView.a0 {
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

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public int a() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public RecyclerView.a0 e(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.custom_image_layout, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public void d(RecyclerView.a0 holder, int position) {
        PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        // Every bind passes false to openVisit. UploadProgressCallback passes true once the last
        // row reaches 100.
        this.uploadListener.openVisit.i(Boolean.FALSE);
        c.c.a.b_2.e(this.context).o(this.items.get(position).uri).w(photoHolder.image);
        // Stays hidden until this row's upload reaches 100.
        photoHolder.deleteButton.setVisibility(8);
        try {
            InputStream inputData = this.context.getContentResolver().openInputStream(this.items.get(position).uri);
            byte[] byteArray;
            try {
                // Read the whole image into memory for upload
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // Reads in 1 KB chunks. For example, a 2,500-byte image takes reads of 1024, 1024
                // and 452 bytes, then -1.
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
                // Close errors are ignored, so a fully read image is still uploaded.
                try {
                    inputData.close();
                } catch (IOException e) {
                }
            }
            // Every upload is named fotos.png, whatever the source format.
            ParseFile photo = new ParseFile("fotos.png", byteArray);
            UploadErrorCallback errorCallback = new UploadErrorCallback(this, photo);
            // Binding the same row again starts another upload of the same image.
            c.g.a.b_2.callbackOnMainThreadAsync(photo.saveInBackground(new UploadProgressCallback(this, photoHolder, position)), errorCallback);
        } catch (IOException e) {
            e.printStackTrace();
        }
        photoHolder.deleteButton.setOnClickListener(new RemoveItemClickListener(this, position));
    }
}
