// Stand-in for Glide's RequestManager: starts a request for an image.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {

    private final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** asBitmap: a request whose model is set later */
    public c.c.a.g_2 m() {
        return new c.c.a.g_2(context, null);
    }

    /** load(Uri) */
    public c.c.a.g_2 o(android.net.Uri uri) {
        return new c.c.a.g_2(context, uri);
    }

    public c.c.a.g_2 load(String url) {
        return p(url);
    }

    /** load(String) */
    public c.c.a.g_2 p(String url) {
        return new c.c.a.g_2(context, url);
    }
}
