package app.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.mellalix.asesor.PlacePickerActivity;

/**
 * Picks the point tapped on the place picker's map.
 */
public final class PickerMapReadyListener implements GoogleMap.OnMapClickListener {
    public final PlacePickerActivity activity;

    public PickerMapReadyListener(PlacePickerActivity placePickerActivity) {
        this.activity = placePickerActivity;
    }

    /** A tap on the map picks that point. */
    @Override
    public final void onMapClick(LatLng point) {
        activity.selectLocation(point);
    }
}
