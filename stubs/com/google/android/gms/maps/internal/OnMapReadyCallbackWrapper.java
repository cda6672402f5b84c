// Stand-in for the maps library's wrapper that carries an OnMapReadyCallback to the map's
// delegate.
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.OnMapReadyCallback;

public class OnMapReadyCallbackWrapper {
    public final OnMapReadyCallback callback;

    public OnMapReadyCallbackWrapper(OnMapReadyCallback callback) {
        this.callback = callback;
    }
}
