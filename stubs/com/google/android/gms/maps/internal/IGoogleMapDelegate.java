// Stand-in for the map's delegate inside the maps library, with the members the app
// calls on GoogleMap.delegate.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public class IGoogleMapDelegate {

    private final com.google.android.gms.maps.GoogleMap map;

    public IGoogleMapDelegate(com.google.android.gms.maps.GoogleMap map) {
        this.map = map;
    }

    public void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
        map.myLocationButtonEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListenerWrapper listener) throws RemoteException {
        map.mapClickListener = listener.listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListenerWrapper listener) throws RemoteException {
        map.cameraIdleListener = listener.listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListenerWrapper listener) throws RemoteException {
        map.markerClickListener = listener.listener;
    }

    public void moveCamera(com.google.android.gms.maps.model.CameraPosition position) throws RemoteException {
        map.moveCamera(new com.google.android.gms.maps.CameraUpdate(position));
    }

    public com.google.android.gms.maps.model.Polyline addPolyline(com.google.android.gms.maps.model.PolylineOptions options) throws RemoteException {
        com.google.android.gms.maps.model.Polyline polyline = new com.google.android.gms.maps.model.Polyline(map, options);
        map.polylines.add(polyline);
        map.invalidate();
        return polyline;
    }
}
