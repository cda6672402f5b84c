/*
 * Holds one image Uri for the photo adapter to load and display.
 */
package c.f.a.models;

import android.net.Uri;

public class ImageItem {
    public final Uri uri;

    public ImageItem(Uri uri) {
        this.uri = uri;
    }
}
