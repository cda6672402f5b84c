// Stand-in for a small runtime-permission helper (shrunk l.a.a.a_2): asks the activity for a
// permission; the activity forwards the answer to b().
package l.a.a;

import android.app.Activity;

public class a_2 {

    private static final int REQUEST_CODE = 1;

    /** the permissions granted by the last answer */
    public boolean granted;

    /** request */
    public void c(Activity activity, String permission) {
        activity.requestPermissions(new String[]{permission}, REQUEST_CODE);
    }

    /** onRequestPermissionsResult */
    public void b(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == 0;
            }
        }
    }
}
