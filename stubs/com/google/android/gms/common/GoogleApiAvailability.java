// Stand-in for com.google.android.gms.common.GoogleApiAvailability. Play services are not on this host;
// the app's calls to them are served by the stand-ins here, so they count as available.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {

    /** the instance */
    public static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    /** isGooglePlayServicesAvailable: 0 is SUCCESS */
    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        // Always SUCCESS in this stub, whatever the context or version; the real class checks the
        // installed services and can return codes such as SERVICE_MISSING.
        return 0;
    }

    public Dialog getErrorDialog(Activity activity, int status, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("Google Play services: " + status).create();
    }
}
