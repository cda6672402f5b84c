// Stand-in for CropImage.ActivityBuilder (shrunk c.j.a.a.e_2): starts CropImageActivity for the
// source image with request code 203.
package c.j.a.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.theartofdev.edmodo.cropper.CropImageActivity;

public class e_2 {

    private final Uri source;
    /** options */
    public final g_2 b = new g_2();

    public e_2(Uri source) {
        this.source = source;
    }

    /** setAspectRatio */
    public e_2 a(int x, int y) {
        b.aspectRatioX = x;
        b.aspectRatioY = y;
        b.fixAspectRatio = true;
        return this;
    }

    /** setRequestedSize */
    public e_2 b(int width, int height) {
        b.requestedWidth = width;
        b.requestedHeight = height;
        return this;
    }

    /** start(Context, Fragment) */
    public void c(Context context, Fragment fragment) {
        Intent intent = new Intent(context, CropImageActivity.class);
        intent.putExtra(CropImageActivity.EXTRA_SOURCE, source);
        intent.putExtra(CropImageActivity.EXTRA_OPTIONS, b);
        fragment.startActivityForResult(intent, 203);
    }
}
