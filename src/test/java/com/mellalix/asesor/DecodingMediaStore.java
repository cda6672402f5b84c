/*
 * Robolectric shadow that makes MediaStore.Images.Media.getBitmap decode the bytes behind the URI.
 */
package com.mellalix.asesor;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/** The device's MediaStore as a phone has it: getBitmap decodes the image that the URI holds. */
@Implements(MediaStore.Images.Media.class)
public class DecodingMediaStore {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // Try-with-resources closes the stream; undecodable bytes make decodeStream return null,
        // and a missing URI throws from openInputStream.
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
