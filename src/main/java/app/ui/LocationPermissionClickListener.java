/*
 * When the user accepts the location prompt, closes it and asks the client-registration fragment
 * for fine and coarse location access. The results go to a RegistroClientesPermissionCallbacks
 * bound to the same fragment.
 */
package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.RegistroClientesFragment;

import java.util.Objects;

public final class LocationPermissionClickListener implements DialogInterface.OnClickListener {
    public final RegistroClientesFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog,  int which) {
        Objects.requireNonNull(fragment);
        dialog.cancel();
        fragment.askCompactPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, new RegistroClientesPermissionCallbacks(fragment));
    }

    public LocationPermissionClickListener(RegistroClientesFragment fragment) {
        this.fragment = fragment;
    }
}
