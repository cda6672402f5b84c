/*
 * Reacts to the outcome of the visit form's permission request. Granted opens the photo picker,
 * and denied shows the form's permission dialog. Permanently denied opens this app's details page
 * in system settings, where the permission can still be changed.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import com.kit.ui.PermissionResult;
import com.mellalix.asesor.FormularioVisita;

import java.util.Objects;

public class FormularioPermissionsListener implements PermissionResult
{
    public final FormularioVisita activity;

    public FormularioPermissionsListener(FormularioVisita activity)
    {
        this.activity = activity;
    }

    @Override
    public void permissionForeverDenied()
    {

        Objects.requireNonNull(activity);

        // The package: URI built from getPackageName makes the settings action open this app's own
        // details page.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:"+activity.getPackageName()));
        activity.startActivity(intent);
    }

    @Override
    public void permissionGranted()
    {

        activity.openPhotoPicker();
    }

    @Override
    public void permissionDenied()
    {
        activity.showPermissionDialog();
    }
}
