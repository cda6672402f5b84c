// Stand-in for Glide's BaseRequestOptions.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class BaseRequestOptions {

    /** transform(downsampleStrategy, transformation): images are decoded whole here. */
    public BaseRequestOptions transform(DownsampleStrategy downsample, CircleCrop transformation) {
        // Both arguments are ignored in this stub, so no circle crop is applied, unlike Glide,
        // which applies the transformation.
        return this;
    }
}
