// Stand-in for com.google.android.gms.location.LocationServices: its client key.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.location.LocationClientImpl;

public class LocationServices {
    public static final Api.ClientKey<LocationClientImpl> CLIENT_KEY = new Api.ClientKey<>();
}
