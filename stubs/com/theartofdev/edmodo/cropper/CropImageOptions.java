// Stand-in for com.theartofdev.edmodo.cropper.CropImageOptions: the options a crop is started with.
package com.theartofdev.edmodo.cropper;

import java.io.Serializable;

public class CropImageOptions implements Serializable {
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean fixAspectRatio;
    public int requestedWidth;
    public int requestedHeight;
}
