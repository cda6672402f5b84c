/*
 * Receives the outcome of a location permission request for the register screen. A grant reads the
 * last location, a permanent denial opens the app settings through the fragment, and a plain
 * denial shows a location permission dialog.
 */
package app.ui;

import android.app.AlertDialog;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegisterFragment;

import java.util.Objects;

import com.kit.ui.PermissionResult;

public class RegisterPermissionCallbacks implements PermissionResult {

    public final RegisterFragment fragment;

    public RegisterPermissionCallbacks(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void permissionGranted() {
        fragment.getLastLocation();
    }

    @Override
    public void permissionForeverDenied() {
        // Once the permission is reported as permanently denied, the settings route is used
        // instead of prompting again.
        fragment.openSettingsApp(fragment.context);
    }

    @Override
    public void permissionDenied() {
        Objects.requireNonNull(fragment);
        // The dialog has only a negative button, so RegisterLocationPermissionListener carries the
        // whole follow-up.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
        builder.setTitle(fragment.getString(R.string.permisiTitleLoc));
        builder.setMessage(fragment.getString(R.string.permission_write_storage_loc));
        builder.setNegativeButton(fragment.getString(R.string.please_grant_permissions), new RegisterLocationPermissionListener(fragment));
        builder.create().show();
    }
}
