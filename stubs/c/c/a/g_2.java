// Stand-in for Glide's RequestBuilder (shrunk c.c.a.g_2): decodes the file or content URI with
// BitmapFactory into the view, showing the placeholder first and the error image if it fails.
package c.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

public class g_2 extends c.c.a.p.a_2 {

    private final Context context;
    /** model */
    public Object G;
    /** whether the model is set */
    public boolean J;
    private int placeholder;
    private int error;

    public g_2(Context context, Object model) {
        this.context = context;
        G = model;
        J = model != null;
    }

    /** placeholder */
    public g_2 e(int resId) {
        placeholder = resId;
        return this;
    }

    /** error */
    public g_2 i(int resId) {
        error = resId;
        return this;
    }

    Bitmap decode() {
        if (!J || G == null) {
            return null;
        }
        Uri uri = G instanceof Uri ? (Uri) G : Uri.parse(G.toString());
        try (InputStream in = "file".equals(uri.getScheme()) ? new java.io.FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public void into(ImageView view) {
        w(view);
    }

    /** into(ImageView) */
    public void w(ImageView view) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        Bitmap bitmap = decode();
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (error != 0) {
            view.setImageResource(error);
        }
    }

    /** into(Target, listener, options, executor): the decoded bitmap goes to the target on the executor. */
    public void v(c.c.a.p.h.c_2 target, Object listener, c.c.a.p.a_2 options, java.util.concurrent.Executor executor) {
        Bitmap bitmap = decode();
        if (bitmap != null) {
            executor.execute(() -> target.f(bitmap, null));
        }
    }
}
