// Stand-in for the permission helper's activity base (shrunk c.k.a.a_2): the answer to a request
// made for requestedPermissions goes to permissionCallback.
package c.k.a;

import androidx.appcompat.app.AppCompatActivity;

public class a_2 extends AppCompatActivity {

    public String[] requestedPermissions;
    public c_2 permissionCallback;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionCallback == null) {
            return;
        }
        c_2.answer(permissionCallback, permissions, grantResults, this::shouldShowRequestPermissionRationale);
    }
}
