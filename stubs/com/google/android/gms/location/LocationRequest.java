// Stand-in for com.google.android.gms.location.LocationRequest, with its shrunk setters.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    public long interval = 3600000;
    public long fastestInterval = 600000;
    public int priority = 102;

    /** checks an interval, which may not be negative */
    public static long n(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
        return millis;
    }

    /** setInterval */
    public LocationRequest l(long millis) {
        interval = n(millis);
        return this;
    }

    /** setFastestInterval */
    public LocationRequest k(long millis) {
        fastestInterval = n(millis);
        return this;
    }

    /** setPriority */
    public LocationRequest m(int priority) {
        this.priority = priority;
        return this;
    }
}
