/*
 * Done button of the place picker. With a selected position, it returns the latitude, longitude
 * and shown address text as extras under latitude, longitude and Direccion, then finishes. Without
 * one, it shows an error dialog whose OK button goes to PlacePickerFinishListener.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.mellalix.asesor.PlacePickerActivity;
import com.mellalix.asesor.R;

public final class PlacePickerDoneClickListener implements View.OnClickListener {
    public final PlacePickerActivity activity;

    public PlacePickerDoneClickListener(PlacePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if(activity.selectedPosition!=null){
            Intent intent = new Intent();
            intent.putExtra("latitude",activity.selectedPosition.latitude);
            intent.putExtra("longitude",activity.selectedPosition.longitude);
            intent.putExtra("Direccion",activity.addressText.getText().toString());
            // -1 is Activity.RESULT_OK, so the caller's onActivityResult sees success together
            // with this intent.
            activity.setResult(-1,intent);
            activity.finish();
        }else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle(activity.getString(R.string.oops));
            dialog.setMessage(activity.getString(R.string.algo_salio_mal));
            dialog.setCancelable(true);
            dialog.setPositiveButton(activity.getString(R.string.ok), new PlacePickerFinishListener(activity));
            AlertDialog alert = dialog.create();
            alert.show();
        }
    }
}
