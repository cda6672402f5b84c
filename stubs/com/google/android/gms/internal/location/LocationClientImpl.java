// Stand-in for the location client implementation type.
package com.google.android.gms.internal.location;

public class LocationClientImpl {
}
