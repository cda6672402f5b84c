// Stand-in for a small runtime-permission helper: asks the activity for a
// permission; the activity forwards the answer to onRequestPermissionsResult().
package com.kit.ui;

import android.app.Activity;

public class PermissionHelper {

    private static final int REQUEST_CODE = 1;

    /** the permissions granted by the last answer */
    public boolean granted;

    /** request */
    public void requestPermission(Activity activity, String permission) {
        activity.requestPermissions(new String[]{permission}, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == 0;
            }
        }
    }
}
