// Stand-in for com.google.android.gms.location.LocationResult: the fixes of one update.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public class LocationResult {

    /** locations, oldest first */
    public final List<Location> b;

    public LocationResult(List<Location> locations) {
        b = locations;
    }

    /** getLastLocation */
    public Location k() {
        return b.isEmpty() ? null : b.get(b.size() - 1);
    }
}
