/*
 * Closes the permission explanation dialog, then requests the camera and storage-write permissions
 * for the registration fragment. RegisterStepListener receives the outcome.
 */
package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.RegisterFragment;

import java.util.Objects;

public final class PermissionsDialogListener implements DialogInterface.OnClickListener {

    public final RegisterFragment fragment;

    public PermissionsDialogListener(RegisterFragment registerFragment) {
        fragment = registerFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(fragment);
        dialog.cancel();
        fragment.askCompactPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, new RegisterStepListener(fragment));

    }
}
