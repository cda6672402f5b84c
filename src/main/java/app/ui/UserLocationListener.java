/*
 * Takes the result of a device-location task during registration and stores a successful, non-null
 * location in fragment.zoneLocation as a ParseGeoPoint.
 */
package app.ui;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mellalix.asesor.RegisterFragment;
import com.parse.ParseGeoPoint;

public final class UserLocationListener implements OnCompleteListener {
    public final RegisterFragment fragment;

    public UserLocationListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task task) {
        // A failed task or a null location leaves zoneLocation as it was.
        if (task.isSuccessful()) {
            if (task.getResult() != null) {
                // Obtener ubicación del dispositivo.
                fragment.zoneLocation = new ParseGeoPoint(((Location) task.getResult()).getLatitude(), ((Location) task.getResult()).getLongitude());
            }
        }
    }
}
