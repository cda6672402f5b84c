// Stand-in for com.google.android.gms.maps.model.PolylineOptions.
package com.google.android.gms.maps.model;

public class PolylineOptions {
    public float width = 10;
    /** color value (ARGB), black unless set */
    public int color = 0xFF000000;
    public boolean geodesic;
}
