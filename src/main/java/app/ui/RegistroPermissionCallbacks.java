/*
 * Routes the camera and storage permission result for the activity registration fragment. A grant
 * opens the photo picker, a permanent denial opens settings, and a plain denial lets the fragment
 * show its storage permission dialog.
 */
package app.ui;

import com.mellalix.asesor.RegistroActivityFragment;

import com.kit.ui.PermissionResult;

public class RegistroPermissionCallbacks implements PermissionResult {

    public final RegistroActivityFragment fragment;

    public RegistroPermissionCallbacks(RegistroActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void permissionGranted() {
        fragment.openPhotoPicker();
    }

    @Override
    public void permissionForeverDenied() {
        fragment.openSettingsApp(fragment.context);
    }

    @Override
    public void permissionDenied() {
        fragment.showStoragePermissionDialog();
    }
}
