/*
 * Handles each location fix for the activity registration fragment. A successful non-null result
 * becomes the fragment's currentLocation. It is also sent to the server as a "Locations" record
 * with the current user through saveEventually, and it may recenter the map. Failures and null
 * results change nothing.
 */
package app.ui;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import java.util.Objects;

public final class LocationUpdateCallback implements OnCompleteListener {
    public final RegistroActivityFragment fragment;

    public LocationUpdateCallback(RegistroActivityFragment registroActivityFragment) {
        this.fragment = registroActivityFragment;
    }

    @Override
    public final void onComplete(Task task) {
        Objects.requireNonNull(fragment);
        if (task.isSuccessful() && task.getResult() != null) {
            // currentLocation is replaced before the record is built, so the saved point and the
            // fragment's location are the same fix.
            fragment.currentLocation = new ParseGeoPoint(((Location) task.getResult()).getLatitude(), ((Location) task.getResult()).getLongitude());
            LatLng latLng = new LatLng(((Location) task.getResult()).getLatitude(), ((Location) task.getResult()).getLongitude());
            ParseGeoPoint parseGeoPoint = fragment.currentLocation;
            ParseObject parseObject = new ParseObject("Locations");
            parseObject.put("location", parseGeoPoint);
            parseObject.put("usuarioPointer", fragment.currentUser);
            parseObject.saveEventually();
            GoogleMap map = fragment.map;
            if (map != null) {
                // At the zoom limits the camera goes back to zoom 15; at zoom 15 it just follows the location
                float zoom = map.getCameraPosition().zoom;
                // The comparisons are exact: for example, a zoom of 16.5 matches neither limit nor
                // 15, so the camera stays where the user moved it.
                if (zoom == map.getMaxZoomLevel() || map.getCameraPosition().zoom == map.getMinZoomLevel()) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
                } else if (map.getCameraPosition().zoom == 15.0f) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, map.getCameraPosition().zoom));
                }
            }
        }
    }
}
