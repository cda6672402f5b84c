// Stand-in for Matisse's MimeType.
package com.zhihu.matisse;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    /**
     * Lists image types only. Matisse's enum also has video types, so here ofImage() returns the
     * whole enum.
     */
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp");

    public final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }

    /** checkType: the content's type is this one. */
    public boolean checkType(ContentResolver resolver, Uri uri) {
        String type = resolver.getType(uri);
        if (type == null && uri.getPath() != null) {
            String path = uri.getPath().toLowerCase();
            type = path.endsWith(".gif") ? "image/gif" : path.endsWith(".png") ? "image/png"
                    : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : null;
        }
        return mimeType.equals(type);
    }
}
