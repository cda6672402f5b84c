/*
 * Asks for camera and external-storage write permission once a dialog button is pressed. The
 * request names only the permissions not yet granted. A FormularioPermissionsListener is stored on
 * the form as its permission callback, together with the requested array. When nothing is missing,
 * that callback's permissionGranted runs at once; otherwise the system request is made with code
 * 999.
 */
package app.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mellalix.asesor.FormularioVisita;

import java.util.ArrayList;
import java.util.List;

public final class CameraPermissionListener implements DialogInterface.OnClickListener {
    public final FormularioVisita form;

    public CameraPermissionListener(FormularioVisita form) {
        this.form = form;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        FormularioPermissionsListener callback = new FormularioPermissionsListener(form);
        // Both the array and the callback are set on the form before anything is checked, and the
        // branch below reads the callback back through form.permissionCallback.
        form.requestedPermissions = permissions;
        form.permissionCallback = callback;
        List<String> permissionsToRequest = new ArrayList<>();

        // Solicitar solo los permisos que aún no han sido concedidos.
        for (int i = 0; i < 2; i++) {
            String permission = permissions[i];
            boolean granted = true;

            // Below API 23 runtime checks do not exist, so granted stays true and the permission
            // is not requested.
            if (Build.VERSION.SDK_INT >= 23) {
                granted = ContextCompat.checkSelfPermission(form, permission) == PackageManager.PERMISSION_GRANTED;
            }

            if (!granted) {
                permissionsToRequest.add(permissions[i]);
            }
        }

        // All granted, for example both permissions already allowed, means no system dialog
        // appears and the callback runs right away.
        if (permissionsToRequest.isEmpty()) {
            if (form.permissionCallback != null) {
                form.permissionCallback.permissionGranted();
            }
        } else {
            String[] array = new String[permissionsToRequest.size()];
            ActivityCompat.requestPermissions(form, permissionsToRequest.toArray(array), 999);
        }
    }
}
