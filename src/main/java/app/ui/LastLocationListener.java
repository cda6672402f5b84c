/*
 * Centers the place picker's map on the device's last known location. A failed task or a null
 * location is only logged with the task's exception, which is null when the task succeeded without
 * a location. Otherwise the camera jumps to zoom 17.
 */
package app.ui;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mellalix.asesor.PlacePickerActivity;

import java.util.Objects;

public final class LastLocationListener implements OnCompleteListener {
    public final PlacePickerActivity activity;

    public LastLocationListener(PlacePickerActivity placePickerActivity) {
        this.activity = placePickerActivity;
    }

    @Override
    public final void onComplete(Task task) {
        Objects.requireNonNull(activity);
        if (!task.isSuccessful() || task.getResult() == null) {
            Log.v("LocationActivity", "getLastLocation: exception", task.getException());
            return;
        }
        LatLng latLng = new LatLng(((Location) task.getResult()).getLatitude(), ((Location) task.getResult()).getLongitude());
        // The map may not be ready when the location arrives; in that case the location is dropped
        // and nothing moves.
        if (activity.map != null) {
            activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0f));
        }
    }
}
