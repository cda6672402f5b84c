/*
 * Dismisses the dialog and then finishes the place picker activity, whichever dialog button this
 * listener is attached to.
 */
package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.PlacePickerActivity;

import java.util.Objects;

public final class PlacePickerFinishListener implements DialogInterface.OnClickListener {
    public final PlacePickerActivity activity;

    public PlacePickerFinishListener(PlacePickerActivity placePickerActivity) {
        this.activity = placePickerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Objects.requireNonNull(activity);
        // Dismissed first, so the dialog is no longer attached when the activity finishes.
        dialogInterface.dismiss();
        activity.finish();
    }
}
