package app.ui;

import com.mellalix.asesor.RegistroActivityFragment;

import c.k.a.c_2;

/**
 * Permission callbacks bound to one RegistroActivityFragment.
 */
public class RegistroPermissionCallbacks implements c_2 {

    public final RegistroActivityFragment fragment;

    public RegistroPermissionCallbacks(RegistroActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b() {
        RegistroActivityFragment fragment = this.fragment;
        int i = RegistroActivityFragment.NO_VALUE;
        // Opens the photo picker only from this callback.
        fragment.openPhotoPicker();
    }

    @Override
    public void a() {
        RegistroActivityFragment fragment = this.fragment;
        fragment.P0(fragment.context);
    }

    @Override
    public void c() {
        RegistroActivityFragment fragment = this.fragment;
        int i = RegistroActivityFragment.NO_VALUE;
        // The storage explanation dialog is owned by the fragment itself.
        fragment.showStoragePermissionDialog();
    }
}
