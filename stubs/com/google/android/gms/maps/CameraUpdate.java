// Stand-in for com.google.android.gms.maps.CameraUpdate: where the camera goes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public class CameraUpdate {
    /** the camera position it moves to */
    public final CameraPosition cameraPosition;

    public CameraUpdate(CameraPosition position) {
        cameraPosition = position;
    }
}
