// Stand-in for Glide's entry point under its full name.
package com.bumptech.glide;

import android.app.Activity;
import android.view.View;

public class Glide {

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }
}
