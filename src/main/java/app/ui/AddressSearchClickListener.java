/*
 * Geocodes the address typed in the place picker and moves the map there. An empty field gets an
 * inline error and no lookup. Otherwise the first geocoder match centers the map at zoom 17 and
 * becomes the selected location. An IOException is printed and shown as a toast with its message.
 */
package app.ui;

import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.mellalix.asesor.PlacePickerActivity;
import com.mellalix.asesor.R;

import java.io.IOException;
import java.util.List;

import app.common.DialogUtils;

public final class AddressSearchClickListener implements View.OnClickListener {
    public final PlacePickerActivity activity;

    public AddressSearchClickListener(PlacePickerActivity placePickerActivity) {
        this.activity = placePickerActivity;
    }

    @Override
    public final void onClick(View view) {
        if (TextUtils.isEmpty(activity.addressInput.getText())) {
            activity.addressInput.setError(activity.getString(R.string.escribir_direccion));
            return;
        }
        Geocoder geocoder = new Geocoder(activity);
        try {
            // Requests at most one result, and the call returns only after the geocoder answers,
            // so the click handler waits for it.
            List<Address> fromLocationName = geocoder.getFromLocationName(activity.addressInput.getText().toString(), 1);
            // No match, or no answer at all, leaves the map and selection unchanged.
            if (fromLocationName != null && fromLocationName.size() > 0) {
                double latitude = fromLocationName.get(0).getLatitude();
                double longitude = fromLocationName.get(0).getLongitude();
                LatLng latLng = new LatLng(latitude, longitude);
                // Zoom 17 is the same level LastLocationListener uses, so a searched point and the
                // initial position appear at the same scale.
                activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0f));
                activity.selectLocation(latLng);
            }
        } catch (IOException e) {
            e.printStackTrace();
            DialogUtils.showToast(activity, activity.getString(R.string.error) + " " + e.getMessage());
        }
    }
}
