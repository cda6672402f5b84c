package app.ui;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroClientesFragment;
import com.parse.ParseGeoPoint;

public final class ClientLocationListener implements c.e.a.b.k.d_2 {
    public final RegistroClientesFragment fragment;

    public ClientLocationListener(RegistroClientesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(c.e.a.b.k.h_2 task) {
        if (task.m()) {
            if (task.i() != null) {
                // Obtener ubicación del dispositivo.
                fragment.currentLocation = new ParseGeoPoint(((Location) task.i()).getLatitude(), ((Location) task.i()).getLongitude());

                // Actualizar mapa de acuerdo a la ubicación del dispositivo.
                LatLng myLocation = new LatLng(((Location) task.i()).getLatitude(), ((Location) task.i()).getLongitude());

                // Without a map, only currentLocation is updated and no marker is added.
                if (fragment.map != null) {
                    c.e.a.b.h.g.e_2 markerOptions = new c.e.a.b.h.g.e_2();
                    markerOptions.d = fragment.getString(R.string.ubicacion_cliente);
                    markerOptions.k(myLocation);
                    markerOptions.h = false;
                    markerOptions.c_4 = fragment.getString(R.string.cliente_tittle);
                    markerOptions.e = c.e.a.b.b.a_2.y(R.drawable.marker_clie);

                    // Every result adds a new marker and overwrites clientMarker. This method does
                    // not remove the previous marker.
                    fragment.clientMarker = fragment.map.a(markerOptions);

                    // Centrar en la ubicación si el zoom está en un extremo o ya en 15.
                    if (fragment.map.d().c_4 == fragment.map.e()
                            || fragment.map.d().c_4 == fragment.map.f()) {
                        // At any other zoom the camera does not move, so a zoom the user picked is
                        // left as it is.
                        fragment.map.b(c.e.a.b.b.a_2.E(myLocation, 15f));
                    } else if (fragment.map.d().c_4 == 15f) {
                        // The zoom is already 15, so only the centre changes.
                        fragment.map.b(c.e.a.b.b.a_2.E(myLocation, fragment.map.d().c_4));
                    }
                }
            }
        }
    }
}
