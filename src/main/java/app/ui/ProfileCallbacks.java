package app.ui;

import com.mellalix.asesor.MiPerfilFragment;

/**
 * Forwards the callbacks to the fragment. a() opens the camera, b() shows the source dialog, c()
 * shows the denial dialog.
 */
public class ProfileCallbacks implements c.k.a.c_2 {
    public final MiPerfilFragment fragment;

    public ProfileCallbacks(MiPerfilFragment miPerfilFragment) {
        this.fragment = miPerfilFragment;
    }

    @Override
    public void a() {
        MiPerfilFragment miPerfilFragment = this.fragment;
        miPerfilFragment.P0(miPerfilFragment.context);
    }

    @Override
    public void c() {
        MiPerfilFragment miPerfilFragment = this.fragment;
        miPerfilFragment.showPermissionDialog();
    }

    @Override
    public void b() {
        MiPerfilFragment miPerfilFragment = this.fragment;
        miPerfilFragment.showImageSourceDialog();
    }
}
