// Stand-in for com.parse.ParseGeoPoint: a latitude and longitude in degrees.
package com.parse;

public class ParseGeoPoint {

    public final double latitude;
    public final double longitude;

    public ParseGeoPoint(double latitude, double longitude) {
        // Any values are kept, unlike the SDK, which throws IllegalArgumentException for latitude
        // outside -90 to 90 or longitude outside -180 to 180.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Great-circle angle to the other point, in radians. */
    public double distanceInRadiansTo(ParseGeoPoint other) {
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(other.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(other.longitude - longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParseGeoPoint && ((ParseGeoPoint) o).latitude == latitude
                && ((ParseGeoPoint) o).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "ParseGeoPoint[" + latitude + "," + longitude + "]";
    }
}
