// Stand-in for the image cropper's activity: crops the source image to the requested aspect
// ratio about its centre, scales it to the requested size, writes it to the cache folder as PNG
// and returns it under "CROP_IMAGE_EXTRA_RESULT". The interactive crop frame is not rebuilt.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import com.theartofdev.edmodo.cropper.CropImage.ActivityResult;

public class CropImageActivity extends Activity {

    public static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";

    /**
     * Crops at once, without showing anything. The library's activity lets the user move the crop
     * frame and returns only after they confirm.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(EXTRA_SOURCE);
        CropImageOptions options = (CropImageOptions) getIntent().getSerializableExtra(EXTRA_OPTIONS);
        ActivityResult result;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IllegalArgumentException("not an image: " + source);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (options.fixAspectRatio) {
                width = Math.min(width, height * options.aspectRatioX / options.aspectRatioY);
                height = width * options.aspectRatioY / options.aspectRatioX;
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                    (bitmap.getHeight() - height) / 2, width, height);
            // Scales to exactly the requested size, which can stretch the image. The library's
            // default for setRequestedSize, RESIZE_INSIDE, keeps the aspect ratio within those
            // bounds.
            if (options.requestedWidth > 0 && options.requestedHeight > 0) {
                cropped = Bitmap.createScaledBitmap(cropped, options.requestedWidth, options.requestedHeight, true);
            }
            File file = new File(getCacheDir(), "cropped" + System.nanoTime() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Always PNG. The library writes JPEG at quality 90 by default.
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            result = new ActivityResult(Uri.fromFile(file), null);
        } catch (Exception e) {
            result = new ActivityResult(source, e);
        }
        setResult(result.error == null ? RESULT_OK : 204, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", result));
        finish();
    }
}
