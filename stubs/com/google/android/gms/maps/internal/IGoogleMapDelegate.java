// Stand-in for the map's delegate inside the maps library, with the members the app
// calls on GoogleMap.delegate.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

public class IGoogleMapDelegate {

    private final GoogleMap map;

    public IGoogleMapDelegate(GoogleMap map) {
        this.map = map;
    }

    public void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
        map.myLocationButtonEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListenerWrapper listener) throws RemoteException {
        // A null wrapper throws NullPointerException here, whereas the real delegate takes null to
        // clear the listener.
        map.mapClickListener = listener.listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListenerWrapper listener) throws RemoteException {
        map.cameraIdleListener = listener.listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListenerWrapper listener) throws RemoteException {
        map.markerClickListener = listener.listener;
    }

    public void moveCamera(CameraPosition position) throws RemoteException {
        map.moveCamera(new CameraUpdate(position));
    }

    public Polyline addPolyline(PolylineOptions options) throws RemoteException {
        Polyline polyline = new Polyline(map, options);
        map.polylines.add(polyline);
        map.invalidate();
        return polyline;
    }
}
