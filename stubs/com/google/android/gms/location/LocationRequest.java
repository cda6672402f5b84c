// Stand-in for com.google.android.gms.location.LocationRequest, with its setters.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    public long interval = 3600000;
    public long fastestInterval = 600000;
    public int priority = 102;

    /** checks an interval, which may not be negative */
    public static long checkInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
        return millis;
    }

    public LocationRequest setInterval(long millis) {
        // Unlike Play services, this leaves the fastest interval as it is; there, unless it was
        // set explicitly, it follows as one sixth of the new interval, so 60000 gives 10000.
        interval = checkInterval(millis);
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = checkInterval(millis);
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
