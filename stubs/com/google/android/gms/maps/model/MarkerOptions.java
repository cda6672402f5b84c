// Stand-in for com.google.android.gms.maps.model.MarkerOptions.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    public LatLng position;
    public String title;
    public String snippet;
    public BitmapDescriptor icon;
    public boolean draggable;

    /**
     * Null is accepted here, unlike the library, which throws.
     */
    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }
}
