// Stand-in for a marker's delegate inside the maps library.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public class IMarkerDelegate {

    public final com.google.android.gms.maps.model.Marker marker;

    public IMarkerDelegate(com.google.android.gms.maps.model.Marker marker) {
        this.marker = marker;
    }

    public void showInfoWindow() throws RemoteException {
        marker.infoWindowShown = true;
        marker.map.invalidate();
    }
}
