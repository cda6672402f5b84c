// Stand-in for the maps library's wrapper that carries an OnMapClickListener to the map's delegate
//.
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.GoogleMap;

public class OnMapClickListenerWrapper {
    public final GoogleMap.OnMapClickListener listener;

    public OnMapClickListenerWrapper(GoogleMap.OnMapClickListener listener) {
        this.listener = listener;
    }
}
