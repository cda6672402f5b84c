package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.mellalix.asesor.PlacePickerActivity;
import com.mellalix.asesor.R;

/**
 * Returns the chosen place to the caller, or shows an error.
 */
public final class PlacePickerDoneClickListener implements View.OnClickListener {
    public final PlacePickerActivity activity;

    public PlacePickerDoneClickListener(PlacePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PlacePickerActivity placePickerActivity=this.activity;
        if(placePickerActivity.selectedPosition!=null){
            Intent intent = new Intent();
            // The extra keys "latitude", "longitude" and "Direccion" must match what the caller
            // reads.
            intent.putExtra("latitude",placePickerActivity.selectedPosition.latitude);
            intent.putExtra("longitude",placePickerActivity.selectedPosition.longitude);
            intent.putExtra("Direccion",placePickerActivity.addressText.getText().toString());
            // -1 is Activity.RESULT_OK. finish() follows so the caller receives the result right
            // away.
            placePickerActivity.setResult(-1,intent);
            placePickerActivity.finish();
        }else {
            // No position is chosen yet, so no result is set and the activity stays open.
            AlertDialog.Builder dialog = new AlertDialog.Builder(placePickerActivity);
            dialog.setTitle(placePickerActivity.getString(R.string.oops));
            dialog.setMessage(placePickerActivity.getString(R.string.algo_salio_mal));
            dialog.setCancelable(true);
            dialog.setPositiveButton(placePickerActivity.getString(R.string.ok), new PlacePickerFinishListener(placePickerActivity));
            AlertDialog alert = dialog.create();
            alert.show();
        }
    }
}
