/*
 * Links a RegistroActivityFragment dialog button to the fragment's requestLocationPermissions.
 * That method decides which permissions are asked for and how the answer is handled.
 */
package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.RegistroActivityFragment;

import java.util.Objects;

/**
 * Listener que cierra el diálogo y vuelve a pedir los permisos.
 */
public final class RetryLocationPermissionListener implements DialogInterface.OnClickListener {
    /**
     * Assigned once by the constructor. A null value here is caught by requireNonNull when the
     * button is pressed.
     */
    public final RegistroActivityFragment fragment;

    public RetryLocationPermissionListener(RegistroActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored. The dialog is cancelled first, then the location
        // permissions are requested again.
        Objects.requireNonNull(fragment);
        dialogInterface.cancel();
        fragment.requestLocationPermissions();
    }
}
