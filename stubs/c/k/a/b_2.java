// Stand-in for the permission helper's fragment base (shrunk c.k.a.b_2): asks the platform for
// permissions and hands its answer to a c_2 callback.
package c.k.a;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

public class b_2 extends Fragment {

    private static final int REQUEST_CODE = 100;
    private c_2 pending;

    /** askCompactPermissions */
    public void N0(String[] permissions, c_2 result) {
        if (hasPermissions(getContext(), permissions)) {
            result.b();
            return;
        }
        pending = result;
        requestPermissions(permissions, REQUEST_CODE);
    }

    /** isPermissionsGranted */
    public boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** openSettingsApp */
    public void P0(Context context) {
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
        c_2 result = pending;
        pending = null;
        c_2.answer(result, permissions, grantResults, this::shouldShowRequestPermissionRationale);
    }
}
