// Stand-in for Glide's RequestBuilder: decodes the file or content URI with
// BitmapFactory into the view, showing the placeholder first and the error image if it fails.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.CustomTarget;

public class RequestBuilder extends BaseRequestOptions {

    private final Context context;
    public Object model;
    /** whether the model is set */
    public boolean isModelSet;
    private int placeholder;
    private int error;

    public RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
        isModelSet = model != null;
    }

    public RequestBuilder placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    public RequestBuilder error(int resId) {
        error = resId;
        return this;
    }

    Bitmap decode() {
        if (!isModelSet || model == null) {
            return null;
        }
        Uri uri = model instanceof Uri ? (Uri) model : Uri.parse(model.toString());
        try (InputStream in = "file".equals(uri.getScheme()) ? new java.io.FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public void into(ImageView view) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        // Decodes on the calling thread at full size; Glide loads off the main thread and scales
        // to the view.
        Bitmap bitmap = decode();
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (error != 0) {
            view.setImageResource(error);
        }
    }

    /** into(Target, listener, options, executor): the decoded bitmap goes to the target on the executor. */
    public void into(CustomTarget target, Object listener, BaseRequestOptions options, java.util.concurrent.Executor executor) {
        Bitmap bitmap = decode();
        // The target never gets onLoadFailed, and listener and options are ignored, unlike Glide.
        if (bitmap != null) {
            executor.execute(() -> target.onResourceReady(bitmap, null));
        }
    }
}
