/*
 * Receives the location permission result on the client registration screen. A grant reads the
 * last location and then starts location updates, and a permanent denial opens settings through
 * the fragment. A plain denial shows a dialog whose single button goes to
 * LocationPermissionClickListener.
 */
package app.ui;

import android.app.AlertDialog;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroClientesFragment;

import java.util.Objects;

import com.kit.ui.PermissionResult;

public class RegistroClientesPermissionCallbacks implements PermissionResult {

    public final RegistroClientesFragment fragment;

    public RegistroClientesPermissionCallbacks(RegistroClientesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void permissionGranted() {
        fragment.fetchLastLocation();
        fragment.startLocationUpdates();
    }

    @Override
    public void permissionForeverDenied() {
        fragment.openSettingsApp(fragment.context);
    }

    @Override
    public void permissionDenied() {
        // Throws a NullPointerException here if the callback was built without a fragment, before
        // any dialog is built.
        Objects.requireNonNull(fragment);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
        builder.setTitle(fragment.getString(R.string.permisiTitleLoc));
        builder.setMessage(fragment.getString(R.string.permission_write_storage_loc));
        builder.setNegativeButton(fragment.getString(R.string.please_grant_permissions), new LocationPermissionClickListener(fragment));
        builder.create().show();
    }
}
