// Stand-in for the permission helper's result callback.
package com.kit.ui;

import android.content.pm.PackageManager;

import java.util.function.Predicate;

public interface PermissionResult {
    /** permanently denied: the user ticked "don't ask again" */
    void permissionForeverDenied();

    /** granted */
    void permissionGranted();

    /** denied */
    void permissionDenied();

    /** Hands a permission answer to the callback: all granted, or denied with or without rationale. */
    static void answer(PermissionResult callback, String[] permissions, int[] grantResults, Predicate<String> showRationale) {
        boolean granted = grantResults.length > 0;
        boolean forever = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                forever |= !showRationale.test(permissions[i]);
            }
        }
        if (granted) {
            callback.permissionGranted();
        } else if (forever) {
            callback.permissionForeverDenied();
        } else {
            callback.permissionDenied();
        }
    }
}
