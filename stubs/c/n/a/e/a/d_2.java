// Stand-in for Matisse's Item (shrunk c.n.a.e.a.d_2): a picked image's URI and size.
package c.n.a.e.a;

import android.net.Uri;

public class d_2 {
    /** uri */
    public final Uri d;
    /** size in bytes */
    public final long e;

    public d_2(Uri uri, long size) {
        d = uri;
        e = size;
    }
}
