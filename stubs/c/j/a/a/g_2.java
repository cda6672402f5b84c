// Stand-in for CropImageOptions (shrunk c.j.a.a.g_2): the options a crop is started with.
package c.j.a.a;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.Serializable;

public class g_2 implements Serializable {
    /** guidelines */
    public CropImageView.Guidelines e = CropImageView.Guidelines.ON_TOUCH;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean fixAspectRatio;
    public int requestedWidth;
    public int requestedHeight;
}
