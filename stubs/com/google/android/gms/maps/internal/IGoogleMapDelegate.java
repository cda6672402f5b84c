// Stand-in for the map's delegate inside the maps library, with the shrunk members the app
// calls on GoogleMap.a.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public class IGoogleMapDelegate {

    private final c.e.a.b.h.b_2 map;

    public IGoogleMapDelegate(c.e.a.b.h.b_2 map) {
        this.map = map;
    }

    /** setMyLocationButtonEnabled */
    public void l(boolean enabled) throws RemoteException {
        map.myLocationButtonEnabled = enabled;
    }

    /** setOnMapClickListener */
    public void K(c.e.a.b.h.m listener) throws RemoteException {
        map.mapClickListener = listener.listener;
    }

    /** setOnCameraIdleListener */
    public void v(c.e.a.b.h.l_2 listener) throws RemoteException {
        map.cameraIdleListener = listener.listener;
    }

    /** setOnMarkerClickListener */
    public void O(c.e.a.b.h.k_2 listener) throws RemoteException {
        map.markerClickListener = listener.listener;
    }

    /** moveCamera */
    public void p(c.e.a.b.h.c_2 position) throws RemoteException {
        map.b(new c.e.a.b.h.a_2(position));
    }

    /** addPolyline */
    public c.e.a.b.f.e.l_2 D(c.e.a.b.h.g.g_2 options) throws RemoteException {
        c.e.a.b.f.e.l_2 polyline = new c.e.a.b.f.e.l_2(map, options);
        map.polylines.add(polyline);
        map.invalidate();
        return polyline;
    }
}
