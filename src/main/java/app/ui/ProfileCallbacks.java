package app.ui;

import com.mellalix.asesor.MiPerfilFragment;

/**
 * Forwards the callbacks to the fragment. a() opens the camera, b() shows the source dialog, c()
 * shows the denial dialog.
 */
public class ProfileCallbacks implements com.kit.ui.PermissionResult {
    public final MiPerfilFragment fragment;

    public ProfileCallbacks(MiPerfilFragment miPerfilFragment) {
        this.fragment = miPerfilFragment;
    }

    @Override
    public void permissionForeverDenied() {
        MiPerfilFragment miPerfilFragment = this.fragment;
        miPerfilFragment.openSettingsApp(miPerfilFragment.context);
    }

    @Override
    public void permissionDenied() {
        MiPerfilFragment miPerfilFragment = this.fragment;
        miPerfilFragment.showPermissionDialog();
    }

    @Override
    public void permissionGranted() {
        MiPerfilFragment miPerfilFragment = this.fragment;
        miPerfilFragment.showImageSourceDialog();
    }
}
