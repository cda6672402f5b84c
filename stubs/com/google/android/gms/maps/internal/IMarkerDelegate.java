// Stand-in for a marker's delegate inside the maps library.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public class IMarkerDelegate {

    public final c.e.a.b.h.g.d_2 marker;

    public IMarkerDelegate(c.e.a.b.h.g.d_2 marker) {
        this.marker = marker;
    }

    /** showInfoWindow */
    public void m() throws RemoteException {
        marker.infoWindowShown = true;
        marker.map.invalidate();
    }
}
