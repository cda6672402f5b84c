// Stand-in for Glide's RequestManagerRetriever.
package com.bumptech.glide.manager;

import android.app.Activity;

import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {

    public RequestManager get(Activity activity) {
        // Each call builds a new RequestManager in this stub, unlike Glide, which reuses one
        // manager per activity.
        return new RequestManager(activity);
    }
}
