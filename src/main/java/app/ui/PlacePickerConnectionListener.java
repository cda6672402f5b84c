package app.ui;

import com.mellalix.asesor.PlacePickerActivity;

import com.google.android.gms.maps.GoogleMap;

/**
 * Picks the point that the place picker's map camera settles on.
 */
public final class PlacePickerConnectionListener implements GoogleMap.OnCameraIdleListener {
    public final PlacePickerActivity activity;

    public PlacePickerConnectionListener(PlacePickerActivity activity) {
        this.activity = activity;
    }

    /** When the camera settles, on the device's location or a searched address, that point is picked. */
    @Override
    public final void onCameraIdle() {
        activity.selectLocation(activity.map.getCameraPosition().target);
    }
}
