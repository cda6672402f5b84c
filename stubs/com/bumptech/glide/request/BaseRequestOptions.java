// Stand-in for Glide's BaseRequestOptions.
package com.bumptech.glide.request;

public class BaseRequestOptions {

    /** transform(downsampleStrategy, transformation): images are decoded whole here. */
    public BaseRequestOptions transform(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsample, com.bumptech.glide.load.resource.bitmap.CircleCrop transformation) {
        return this;
    }
}
