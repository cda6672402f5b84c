/*
 * A dialog button handler on RegisterFragment that closes the dialog and makes a new runtime
 * request for both location permissions.
 */
package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.RegisterFragment;

import java.util.Objects;

/**
 * Asks again for location permission from the register screen.
 */
public final class RegisterLocationPermissionListener implements DialogInterface.OnClickListener {
    public final RegisterFragment fragment;

    public RegisterLocationPermissionListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Objects.requireNonNull(fragment);
        // The dialog is cancelled first, so it is already closing when the permission request
        // starts. The button index i is ignored.
        dialogInterface.cancel();
        // Fine and coarse location are requested together. RegisterPermissionCallbacks receives
        // the result.
        fragment.askCompactPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, new RegisterPermissionCallbacks(fragment));
    }
}
