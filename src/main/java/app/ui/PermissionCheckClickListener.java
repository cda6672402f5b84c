/*
 * Handles the register screen's photo button. It asks the fragment whether storage-write and
 * camera permissions are granted; if so it opens the image source choice, and if not it shows the
 * permission dialog.
 */
package app.ui;

import android.view.View;

import com.mellalix.asesor.RegisterFragment;

public final class PermissionCheckClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    @Override
    public final void onClick(View view) {
        if (fragment.isPermissionsGranted(fragment.context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"})) {
            fragment.showImageSourceDialog();
        } else {
            fragment.showPermissionDialog();
        }
    }

    public PermissionCheckClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }
}
