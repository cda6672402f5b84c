// Stand-in for Matisse's PhotoMetadataUtils (shrunk c.n.a.e.e.b_2).
package c.n.a.e.e;

import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;

import java.io.InputStream;

public class b_2 {

    /** getBitmapBound */
    public static Point a(ContentResolver resolver, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return new Point(0, 0);
        }
        return new Point(options.outWidth, options.outHeight);
    }

    /** getSizeInMB */
    public static float c(long bytes) {
        return bytes / 1024f / 1024f;
    }
}
