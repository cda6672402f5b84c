/*
 * Lets the profile screen choose an image source only when both the storage-write and camera
 * permissions are held. Otherwise it shows the permission dialog instead.
 */
package app.ui;

import android.view.View;

import com.mellalix.asesor.MiPerfilFragment;

public final class PermisosClickListener implements View.OnClickListener {
    public final MiPerfilFragment fragment;

    public PermisosClickListener(MiPerfilFragment miPerfilFragment) {
        fragment = miPerfilFragment;
    }

    @Override
    public final void onClick(View view) {

        boolean permission = fragment.isPermissionsGranted(fragment.context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"});
        if (permission) {
            fragment.showImageSourceDialog();
        } else {
            fragment.showPermissionDialog();
        }
    }
}
