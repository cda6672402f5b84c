package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.RegistroActivityFragment;

import java.util.Objects;

/**
 * Confirms the camera rationale on the registro screen and then retries the request.
 */
public final class CameraPermissionCancelListener implements DialogInterface.OnClickListener {
    public final RegistroActivityFragment fragment;

    public CameraPermissionCancelListener(RegistroActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(fragment);
        // The dialog is closed before the permission request starts.
        dialog.cancel();
        String[] permissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // Both permission names go to askCompactPermissions, and the results come back through
        // RegistroPermissionCallbacks for the same fragment.
        fragment.askCompactPermissions(permissions, new RegistroPermissionCallbacks(fragment));
    }
}
