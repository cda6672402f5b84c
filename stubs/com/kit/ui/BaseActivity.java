// Stand-in for the permission helper's activity base: the answer to a request
// made for requestedPermissions goes to permissionCallback.
package com.kit.ui;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public String[] requestedPermissions;
    public PermissionResult permissionCallback;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionCallback == null) {
            return;
        }
        PermissionResult.answer(permissionCallback, permissions, grantResults, this::shouldShowRequestPermissionRationale);
    }
}
