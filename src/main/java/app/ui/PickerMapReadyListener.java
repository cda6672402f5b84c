package app.ui;

import com.mellalix.asesor.PlacePickerActivity;

/**
 * Keeps a reference to the place picker activity that created it.
 */
public final class PickerMapReadyListener implements c.e.a.b.h.b_2.b_3 {
    public final PlacePickerActivity activity;

    public PickerMapReadyListener(PlacePickerActivity placePickerActivity) {
        this.activity = placePickerActivity;
    }
}
