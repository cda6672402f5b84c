package app.ui;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.mellalix.asesor.PlacePickerActivity;

import java.util.Objects;

public final class LastLocationListener implements c.e.a.b.k.d_2 {
    public final PlacePickerActivity activity;

    public LastLocationListener(PlacePickerActivity placePickerActivity) {
        this.activity = placePickerActivity;
    }

    @Override
    public final void a(c.e.a.b.k.h_2 task) {
        PlacePickerActivity placePickerActivity = this.activity;
        Objects.requireNonNull(placePickerActivity);
        // A failed task or no last known location is only logged, and the camera stays where it
        // was.
        if (!task.m() || task.i() == null) {
            Log.v("LocationActivity", "getLastLocation: exception", task.h());
            return;
        }
        LatLng latLng = new LatLng(((Location) task.i()).getLatitude(), ((Location) task.i()).getLongitude());
        // If the map is not ready yet, the location is dropped.
        if (placePickerActivity.map != null) {
            placePickerActivity.map.b(c.e.a.b.b.a_2.E(latLng, 17.0f));
        }
    }
}
