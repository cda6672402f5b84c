package app.ui;

import android.location.Location;

import c.e.a.b.h.b_2;
import com.google.android.gms.maps.model.LatLng;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import java.util.Objects;

/**
 * Stores the fetched location on the fragment, queues a Locations record for the user and may move
 * the camera.
 */
public final class LocationUpdateCallback implements c.e.a.b.k.d_2 {
    public final RegistroActivityFragment fragment;

    public LocationUpdateCallback(RegistroActivityFragment registroActivityFragment) {
        this.fragment = registroActivityFragment;
    }

    @Override
    public final void a(c.e.a.b.k.h_2 task) {
        RegistroActivityFragment registroActivityFragment = this.fragment;
        Objects.requireNonNull(registroActivityFragment);
        // A failed task or missing location keeps the previous location.
        if (task.m() && task.i() != null) {
            registroActivityFragment.currentLocation = new ParseGeoPoint(((Location) task.i()).getLatitude(), ((Location) task.i()).getLongitude());
            LatLng latLng = new LatLng(((Location) task.i()).getLatitude(), ((Location) task.i()).getLongitude());
            ParseGeoPoint parseGeoPoint = registroActivityFragment.currentLocation;
            ParseObject parseObject = new ParseObject("Locations");
            parseObject.put("location", parseGeoPoint);
            parseObject.put("usuarioPointer", registroActivityFragment.currentUser);
            // saveEventually holds the record until the server accepts it.
            parseObject.saveEventually();
            b_2 map = registroActivityFragment.map;
            if (map != null) {
                // At the zoom limits the camera goes back to zoom 15; at zoom 15 it just follows the location
                float zoom = map.d().c_4;
                if (zoom == map.e() || map.d().c_4 == map.f()) {
                    map.b(c.e.a.b.b.a_2.E(latLng, 15.0f));
                } else if (map.d().c_4 == 15.0f) {
                    // Any other zoom the user picked leaves the camera still.
                    map.b(c.e.a.b.b.a_2.E(latLng, map.d().c_4));
                }
            }
        }
    }
}
