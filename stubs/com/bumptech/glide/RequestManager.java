// Stand-in for Glide's RequestManager: starts a request for an image.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {

    private final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** asBitmap: a request whose model is set later */
    public RequestBuilder asBitmap() {
        return new RequestBuilder(context, null);
    }

    public RequestBuilder load(android.net.Uri uri) {
        return new RequestBuilder(context, uri);
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(context, url);
    }
}
