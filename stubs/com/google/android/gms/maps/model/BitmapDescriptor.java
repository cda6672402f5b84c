// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor: a marker icon's drawable.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {

    public final int resourceId;

    public BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
