// Stand-in for com.google.android.gms.location.LocationCallback under its full member name.
package com.google.android.gms.location;

public abstract class LocationCallback extends c.e.a.b.g.b_2 {

    public void onLocationResult(LocationResult result) {
    }

    @Override
    public final void a(LocationResult result) {
        onLocationResult(result);
    }
}
