/*
 * Closes the dialog it is attached to and asks the MiPerfilFragment for the camera and storage
 * permissions again.
 */
package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.MiPerfilFragment;

import java.util.Objects;

public final class CameraPermissionClickListener implements DialogInterface.OnClickListener {
    public final MiPerfilFragment fragment;

    public CameraPermissionClickListener(MiPerfilFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Fails fast with a NullPointerException if built without a fragment, before the dialog is
        // cancelled.
        Objects.requireNonNull(fragment);
        dialog.cancel();
        String[] permissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // Both permission names go to askCompactPermissions with ProfileCallbacks bound to the same fragment.
        fragment.askCompactPermissions(
                permissions, new ProfileCallbacks(fragment)
        );
    }
}
