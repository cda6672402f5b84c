// Stand-in for the image cropper's CropImage: activity(Uri) gives a builder that starts
// CropImageActivity for the source image with request code 203; the crop result is sent back to
// the caller under "CROP_IMAGE_EXTRA_RESULT".
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;

public class CropImage {

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static class ActivityBuilder {

        private final Uri source;
        public final CropImageOptions options = new CropImageOptions();

        public ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setAspectRatio(int x, int y) {
            options.aspectRatioX = x;
            options.aspectRatioY = y;
            options.fixAspectRatio = true;
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height) {
            options.requestedWidth = width;
            options.requestedHeight = height;
            return this;
        }

        public void start(Context context, Fragment fragment) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(CropImageActivity.EXTRA_SOURCE, source);
            intent.putExtra(CropImageActivity.EXTRA_OPTIONS, options);
            fragment.startActivityForResult(intent, 203);
        }
    }

    public static class ActivityResult extends CropImageView.CropResult implements Parcelable {

        public ActivityResult(Uri uri, Exception error) {
            super(uri, error);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the URI and the error are written. The library's result also carries the
            // original URI, crop points, crop rectangle, rotation and sample size.
            dest.writeParcelable(uri, flags);
            dest.writeSerializable(error);
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel source) {
                return new ActivityResult(source.readParcelable(Uri.class.getClassLoader()), (Exception) source.readSerializable());
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
