package app.ui;

import com.kit.ui.PermissionResult;
import com.mellalix.asesor.MiPerfilFragment;

/**
 * Forwards the callbacks to the fragment. A permanent denial opens the app's settings, a grant
 * shows the source dialog, and a denial shows the denial dialog.
 */
public class ProfileCallbacks implements PermissionResult {
    public final MiPerfilFragment fragment;

    public ProfileCallbacks(MiPerfilFragment miPerfilFragment) {
        this.fragment = miPerfilFragment;
    }

    @Override
    public void permissionForeverDenied() {
        fragment.openSettingsApp(fragment.context);
    }

    @Override
    public void permissionDenied() {
        fragment.showPermissionDialog();
    }

    @Override
    public void permissionGranted() {
        fragment.showImageSourceDialog();
    }
}
