// Stand-in for the image cropper's CropImageView: the kept types the app names (guidelines, the
// crop result and the two listeners). The cropping itself is done by CropImageActivity.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * A plain class here, not a view as in the library, so it cannot be placed in a layout.
 */
public class CropImageView {

    public enum Guidelines { OFF, ON_TOUCH, ON }

    /** A crop's outcome: the cropped image's URI, or the error. */
    public static class CropResult {
        public final Uri uri;
        public final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }
}
