package app.ui;

import com.mellalix.asesor.PlacePickerActivity;

import c.e.a.b.h.b_2;

/**
 * Holds the activity it was created with and declares no methods of its own.
 */
public final class PlacePickerConnectionListener implements b_2.a_2 {
    public final PlacePickerActivity activity;

    public PlacePickerConnectionListener(PlacePickerActivity activity) {
        this.activity = activity;
    }
}
