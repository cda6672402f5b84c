// Stand-in for the maps library's wrapper that carries an OnMarkerClickListener to the map's delegate
//.
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.GoogleMap;

public class OnMarkerClickListenerWrapper {
    public final GoogleMap.OnMarkerClickListener listener;

    public OnMarkerClickListenerWrapper(GoogleMap.OnMarkerClickListener listener) {
        this.listener = listener;
    }
}
