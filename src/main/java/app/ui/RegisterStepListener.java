package app.ui;

import com.kit.ui.PermissionResult;
import com.mellalix.asesor.RegisterFragment;

/**
 * Listener que delega cada uno de sus tres avisos en el método
 * correspondiente de {@link RegisterFragment}.
 */
public class RegisterStepListener implements PermissionResult {
    public final RegisterFragment fragment;

    public RegisterStepListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment is read at call time. Only the first step takes the fragment's context, and the
     * other two take no argument.
     */
    @Override
    public void permissionForeverDenied() {
        fragment.openSettingsApp(fragment.context);
    }

    @Override
    public void permissionGranted() {
        fragment.showImageSourceDialog();
    }

    @Override
    public void permissionDenied() {
        fragment.showPermissionDialog();
    }
}
