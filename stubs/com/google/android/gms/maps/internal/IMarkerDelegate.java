// Stand-in for a marker's delegate inside the maps library.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;
import com.google.android.gms.maps.model.Marker;

public class IMarkerDelegate {

    public final Marker marker;

    public IMarkerDelegate(Marker marker) {
        this.marker = marker;
    }

    public void showInfoWindow() throws RemoteException {
        // Only a flag is set, and MapView never draws an info window, unlike the real map, which
        // shows the marker's title.
        marker.infoWindowShown = true;
        marker.map.invalidate();
    }
}
