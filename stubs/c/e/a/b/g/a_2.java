// Stand-in for the fused location client (shrunk c.e.a.b.g.a_2): hands on to the platform
// LocationManager, so that a fix set on the device reaches the app. Updates are registered per
// callback, so another client instance can remove them.
package c.e.a.b.g;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import c.e.a.b.c.k.l.m;
import c.e.a.b.k.h_2;

public class a_2 {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static final Map<b_2, LocationListener> listeners = new HashMap<>();

    private final LocationManager locationManager;

    public a_2(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** getLastLocation: the newest last-known fix of the providers. */
    public h_2<Location> d() {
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
            return new h_2<>(best, null);
        } catch (SecurityException e) {
            return new h_2<>(null, e);
        }
    }

    /** requestLocationUpdates */
    public h_2<Void> f(LocationRequest request, b_2 callback, Looper looper) {
        e(callback);
        LocationListener listener = location -> callback.a(new LocationResult(new ArrayList<>(Collections.singletonList(location))));
        try {
            for (String provider : PROVIDERS) {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, request.interval, 0, listener,
                            looper != null ? looper : Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            locationManager.removeUpdates(listener);
            return new h_2<>(null, e);
        }
        listeners.put(callback, listener);
        return new h_2<>(null, null);
    }

    /** removeLocationUpdates */
    public h_2<Void> e(b_2 callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return new h_2<>(null, null);
    }

    /** doWrite(TaskApiCall): runs the call against this client. */
    public h_2<Void> b(int method, m call) {
        call.run(this);
        return new h_2<>(null, null);
    }

    /** The fixes the platform has delivered are not batched, so there is nothing to flush. */
    void flushLocations() {
    }
}
