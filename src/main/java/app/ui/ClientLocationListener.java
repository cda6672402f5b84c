/*
 * Takes the result of a device-location task for client registration. On success with a location,
 * it stores the point in fragment.currentLocation as a ParseGeoPoint. If the map exists, it also
 * adds a client marker there and may move the camera.
 */
package app.ui;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroClientesFragment;
import com.parse.ParseGeoPoint;

public final class ClientLocationListener implements OnCompleteListener {
    public final RegistroClientesFragment fragment;

    public ClientLocationListener(RegistroClientesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task task) {
        // A failed task or a null location leaves currentLocation, the marker and the camera
        // unchanged.
        if (task.isSuccessful()) {
            if (task.getResult() != null) {
                // Obtener ubicación del dispositivo.
                fragment.currentLocation = new ParseGeoPoint(((Location) task.getResult()).getLatitude(), ((Location) task.getResult()).getLongitude());

                // Actualizar mapa de acuerdo a la ubicación del dispositivo.
                LatLng myLocation = new LatLng(((Location) task.getResult()).getLatitude(), ((Location) task.getResult()).getLongitude());

                // currentLocation is set even when the map is still null; only the marker and the
                // camera are skipped.
                if (fragment.map != null) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.snippet = fragment.getString(R.string.ubicacion_cliente);
                    markerOptions.position(myLocation);
                    markerOptions.draggable = false;
                    markerOptions.title = fragment.getString(R.string.cliente_tittle);
                    markerOptions.icon = BitmapDescriptorFactory.fromResource(R.drawable.marker_clie);

                    // Each completion adds a new marker, and clientMarker keeps a reference to the
                    // latest one only.
                    fragment.clientMarker = fragment.map.addMarker(markerOptions);

                    // Centrar en la ubicación si el zoom está en un extremo o ya en 15.
                    if (fragment.map.getCameraPosition().zoom == fragment.map.getMaxZoomLevel()
                            || fragment.map.getCameraPosition().zoom == fragment.map.getMinZoomLevel()) {
                        // A camera at the maximum or minimum zoom is moved to the location at zoom
                        // 15.
                        fragment.map.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 15f));
                    } else if (fragment.map.getCameraPosition().zoom == 15f) {
                        // At zoom exactly 15 the camera is re-centred and the zoom is kept. At any
                        // other zoom, for example 12, the camera is not moved.
                        fragment.map.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, fragment.map.getCameraPosition().zoom));
                    }
                }
            }
        }
    }
}
