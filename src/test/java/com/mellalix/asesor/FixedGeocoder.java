/*
 * Robolectric shadow of Geocoder: both lookups return copies of one static list that tests set.
 */
package com.mellalix.asesor;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/** The device's geocoder in tests: every lookup answers with the addresses a test sets. */
@Implements(Geocoder.class)
public class FixedGeocoder {

    /** null: the geocoder has no answer. */
    static List<Address> addresses = new ArrayList<>();

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // A copy, so the app changing the result leaves the set list untouched; the query
        // arguments are ignored.
        return addresses == null ? null : new ArrayList<>(addresses);
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        return addresses == null ? null : new ArrayList<>(addresses);
    }

    /**
     * Robolectric calls this between tests, so a list set, or set to null, by one test doesn't
     * leak into the next.
     */
    @Resetter
    public static void reset() {
        addresses = new ArrayList<>();
    }
}
