/*
 * Click handler on the visit form. It opens the photo picker when the write-storage and camera
 * permissions are both held, and otherwise hands over to requestMissingPermissions on the form.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.mellalix.asesor.FormularioVisita;

import androidx.core.content.ContextCompat;

import java.util.Objects;

public final class FormularioPermissionClickListener implements View.OnClickListener {
    public final FormularioVisita formulario;

    public FormularioPermissionClickListener(FormularioVisita formulario) {
        this.formulario = formulario;
    }

    @Override
    public final void onClick(View view) {
        boolean granted;
        Objects.requireNonNull(formulario);
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        int sdk = Build.VERSION.SDK_INT;
        // Runtime permission checks exist from API 23; older devices hold their permissions from
        // install, so they count as granted.
        if (sdk >= 23) {
            int length = permissions.length;
            int i = 0;
            granted = true;
            // The loop checks every name without stopping early; one missing permission is enough
            // to clear granted.
            while (i < length) {
                if (ContextCompat.checkSelfPermission(formulario, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
                i++;
            }
        } else {
            granted = true;
        }
        if (granted) {
            formulario.openPhotoPicker();
        } else {
            formulario.requestMissingPermissions();
        }
    }
}
