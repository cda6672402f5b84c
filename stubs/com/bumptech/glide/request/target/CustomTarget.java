// Stand-in for Glide's CustomTarget: given the loaded resource.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class CustomTarget {
    public abstract void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition);

    public abstract void onLoadCleared(Drawable placeholder);
}
