// Stand-in for Glide's entry point: image requests for the app's views.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class Glide {

    public final RequestManagerRetriever requestManagerRetriever;

    private Glide(Context context) {
        requestManagerRetriever = new RequestManagerRetriever();
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }

    public static Glide get(Context context) {
        // New instance per call; Glide's get returns one shared instance.
        return new Glide(context);
    }
}
