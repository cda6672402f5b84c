// Stand-in for GoogleApiAvailability (shrunk c.e.a.b.c.d_2). Play services are not on this host;
// the app's calls to them are served by the stand-ins here, so they count as available.
package c.e.a.b.c;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class d_2 {

    /** the instance */
    public static final d_2 c_4 = new d_2();

    /** isGooglePlayServicesAvailable: 0 is SUCCESS */
    public int b(Context context, int minVersion) {
        return 0;
    }

    /** getErrorDialog */
    public Dialog c(Activity activity, int status, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("Google Play services: " + status).create();
    }
}
