// Stand-in for com.google.android.gms.maps.model.Marker: a marker kept by the map.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IMarkerDelegate;

public class Marker {
    /** the marker's delegate */
    public final IMarkerDelegate delegate = new IMarkerDelegate(this);
    public final GoogleMap map;
    public final MarkerOptions options;
    public boolean infoWindowShown;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getSnippet() {
        return options.snippet;
    }

    /**
     * Null is stored here, while the maps library rejects a null position with
     * IllegalArgumentException.
     */
    public void setPosition(LatLng latLng) {
        options.position = latLng;
        map.invalidate();
    }
}
