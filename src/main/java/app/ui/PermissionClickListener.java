package app.ui;

import android.view.View;

import com.mellalix.asesor.RegistroActivityFragment;

/**
 * Listener que, si ya están los permisos de almacenamiento y cámara, abre
 * el selector de fotos; si no, muestra el diálogo de permisos.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final RegistroActivityFragment fragment;

    public PermissionClickListener(RegistroActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The picker opens only when hasPermissions reports both storage and camera. Otherwise the
        // permission dialog is shown.
        if (fragment.isPermissionsGranted(fragment.context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"})) {
            fragment.openPhotoPicker();
        } else {
            fragment.showStoragePermissionDialog();
        }
    }
}
