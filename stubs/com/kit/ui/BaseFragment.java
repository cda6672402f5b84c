// Stand-in for the permission helper's fragment base: asks the platform for
// permissions and hands its answer to a PermissionResult.
package com.kit.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    private static final int REQUEST_CODE = 100;
    private PermissionResult pending;

    public void askCompactPermissions(String[] permissions, PermissionResult result) {
        if (isPermissionsGranted(getContext(), permissions)) {
            result.permissionGranted();
            return;
        }
        pending = result;
        requestPermissions(permissions, REQUEST_CODE);
    }

    public boolean isPermissionsGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void openSettingsApp(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        PermissionResult result = pending;
        pending = null;
        PermissionResult.answer(result, permissions, grantResults, this::shouldShowRequestPermissionRationale);
    }
}
