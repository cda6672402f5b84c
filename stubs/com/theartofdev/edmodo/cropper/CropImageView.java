// Stand-in for the image cropper's CropImageView: the kept types the app names (guidelines, the
// crop result and the two listeners). The cropping itself is done by CropImageActivity.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {

    public enum Guidelines { OFF, ON_TOUCH, ON }

    /** A crop's outcome: the cropped image's URI, or the error. */
    public static class CropResult {
        /** uri */
        public final Uri c;
        /** error */
        public final Exception d;

        public CropResult(Uri uri, Exception error) {
            c = uri;
            d = error;
        }

        public Uri getUri() {
            return c;
        }

        public Exception getError() {
            return d;
        }
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }
}
