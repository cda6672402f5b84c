// Stand-in for com.google.android.gms.maps.model.MarkerOptions under its full member names.
package com.google.android.gms.maps.model;

public class MarkerOptions extends c.e.a.b.h.g.e_2 {

    public MarkerOptions position(LatLng latLng) {
        k(latLng);
        return this;
    }
}
