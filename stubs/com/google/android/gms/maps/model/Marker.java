// Stand-in for com.google.android.gms.maps.model.Marker under its full member names.
package com.google.android.gms.maps.model;

public class Marker extends c.e.a.b.h.g.d_2 {

    public Marker(c.e.a.b.h.b_2 map, c.e.a.b.h.g.e_2 options) {
        super(map, options);
    }

    public void setPosition(LatLng latLng) {
        options.position = latLng;
        map.invalidate();
    }
}
