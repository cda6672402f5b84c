// Stand-in for the fused location client: hands on to the platform
// LocationManager, so that a fix set on the device reaches the app. Updates are registered per
// callback, so another client instance can remove them.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    private final LocationManager locationManager;

    public FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** getLastLocation: the newest last-known fix of the providers. */
    public Task<Location> getLastLocation() {
        // The task is already complete when it is returned, unlike Play services, where the result
        // arrives later; of the GPS and network last-known fixes the newest wins, and with none
        // the result is null.
        try {
            Location best = null;
            for (String provider : PROVIDERS) {
                if (locationManager.getAllProviders().contains(provider)) {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                }
            }
            return new Task<>(best, null);
        } catch (SecurityException e) {
            return new Task<>(null, e);
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(new LocationResult(new ArrayList<>(Collections.singletonList(location))));
        try {
            for (String provider : PROVIDERS) {
                if (locationManager.getAllProviders().contains(provider)) {
                    // Only the interval reaches the platform; the request's fastest interval and
                    // priority are ignored and the minimum distance is 0, unlike the fused
                    // provider, which honours them.
                    locationManager.requestLocationUpdates(provider, request.interval, 0, listener,
                            looper != null ? looper : Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            locationManager.removeUpdates(listener);
            return new Task<>(null, e);
        }
        listeners.put(callback, listener);
        return new Task<>(null, null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return new Task<>(null, null);
    }

    /** doWrite(TaskApiCall): runs the call against this client. */
    public Task<Void> doWrite(int method, TaskApiCall call) {
        call.run(this);
        return new Task<>(null, null);
    }

    /** The fixes the platform has delivered are not batched, so there is nothing to flush. */
    void flushLocations() {
    }
}
