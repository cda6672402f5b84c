// Stand-in for a location client's static remote call: flushLocations.
package com.google.android.gms.location;

import java.util.function.Consumer;

public class FlushLocationsCall {
    public static final Consumer<FusedLocationProviderClient> FLUSH_LOCATIONS = FusedLocationProviderClient::flushLocations;
}
