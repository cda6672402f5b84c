// Stand-in for the maps library's wrapper that carries an OnCameraIdleListener to the map's delegate
//.
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.GoogleMap;

public class OnCameraIdleListenerWrapper {
    public final GoogleMap.OnCameraIdleListener listener;

    public OnCameraIdleListenerWrapper(GoogleMap.OnCameraIdleListener listener) {
        this.listener = listener;
    }
}
