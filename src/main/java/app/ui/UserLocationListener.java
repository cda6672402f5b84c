package app.ui;

import android.location.Location;

import com.mellalix.asesor.RegisterFragment;
import com.parse.ParseGeoPoint;

public final class UserLocationListener implements c.e.a.b.k.d_2 {
    public final RegisterFragment fragment;

    public UserLocationListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(c.e.a.b.k.h_2 task) {
        // If either check fails, zoneLocation keeps its previous value. Later code may still find
        // it null.
        if (task.m()) {
            if (task.i() != null) {
                // Obtener ubicación del dispositivo.
                fragment.zoneLocation = new ParseGeoPoint(((Location) task.i()).getLatitude(), ((Location) task.i()).getLongitude());
            }
        }
    }
}
