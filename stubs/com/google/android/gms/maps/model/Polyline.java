// Stand-in for a Polyline delegate: the line's points.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.maps.GoogleMap;

public class Polyline {
    public final PolylineOptions options;
    public final List<LatLng> points = new ArrayList<>();
    private final GoogleMap map;

    public Polyline(GoogleMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    /**
     * Declares RemoteException; the Maps Polyline declares none and throws RuntimeRemoteException
     * instead.
     */
    public void setPoints(List<LatLng> latLngs) throws RemoteException {
        points.clear();
        points.addAll(latLngs);
        map.invalidate();
    }
}
