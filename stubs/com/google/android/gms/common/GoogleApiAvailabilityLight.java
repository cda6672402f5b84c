// Stand-in for com.google.android.gms.common.GoogleApiAvailabilityLight: the services version wanted.
package com.google.android.gms.common;

public class GoogleApiAvailabilityLight {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;
}
