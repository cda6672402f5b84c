// Stand-in for com.google.android.gms.location.FusedLocationProviderClient: the shrunk client
// (c.e.a.b.g.a_2) under its full member names.
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

import c.e.a.b.k.h_2;

public class FusedLocationProviderClient extends c.e.a.b.g.a_2 {

    public FusedLocationProviderClient(Context context) {
        super(context);
    }

    public h_2<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return f(request, callback, looper);
    }

    public h_2<Void> removeLocationUpdates(LocationCallback callback) {
        return e(callback);
    }
}
