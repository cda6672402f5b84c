// Stand-in for Matisse's Item: a picked image's URI and size.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

/**
 * Holds only the URI and the size. Matisse's item also carries an id, a MIME type and a duration.
 */
public class Item {
    public final Uri uri;
    /** size in bytes */
    public final long size;

    public Item(Uri uri, long size) {
        this.uri = uri;
        this.size = size;
    }
}
