package app.ui;

import com.mellalix.asesor.RegisterFragment;

/**
 * Listener que delega cada uno de sus tres avisos en el método
 * correspondiente de {@link RegisterFragment}.
 */
public class RegisterStepListener implements c.k.a.c_2 {
    public final RegisterFragment fragment;

    public RegisterStepListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment is read at call time. Only the first step takes the fragment's context, and the
     * other two take no argument.
     */
    @Override
    public void a() {
        RegisterFragment registerFragment = this.fragment;
        registerFragment.P0(registerFragment.context);
    }

    @Override
    public void b() {
        RegisterFragment registerFragment = this.fragment;
        int noResultCode = RegisterFragment.NO_RESULT_CODE;
        registerFragment.showImageSourceDialog();
    }

    @Override
    public void c() {
        RegisterFragment registerFragment = this.fragment;
        int noResultCode = RegisterFragment.NO_RESULT_CODE;
        registerFragment.showPermissionDialog();
    }
}
