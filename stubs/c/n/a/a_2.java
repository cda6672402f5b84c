// Stand-in for Matisse's MimeType (shrunk c.n.a.a_2).
package c.n.a;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.EnumSet;
import java.util.Set;

public enum a_2 {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp");

    public final String mimeType;

    a_2(String mimeType) {
        this.mimeType = mimeType;
    }

    /** ofImage */
    public static Set<a_2> c() {
        return EnumSet.allOf(a_2.class);
    }

    /** checkType: the content's type is this one. */
    public boolean b(ContentResolver resolver, Uri uri) {
        String type = resolver.getType(uri);
        if (type == null && uri.getPath() != null) {
            String path = uri.getPath().toLowerCase();
            type = path.endsWith(".gif") ? "image/gif" : path.endsWith(".png") ? "image/png"
                    : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : null;
        }
        return mimeType.equals(type);
    }
}
