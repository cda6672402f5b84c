// Stand-in for the connectivity monitor's receiver: on the platform's
// connectivity broadcast, reads whether a network is connected and tells the monitor.
package com.treebo.internetavailabilitychecker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /** the monitor */
    public WeakReference<InternetAvailabilityChecker> checkerRef;

    @Override
    public void onReceive(Context context, Intent intent) {
        InternetAvailabilityChecker monitor = checkerRef != null ? checkerRef.get() : null;
        if (monitor == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Reports only the active network's connected flag. The library also checks that the
        // internet itself can be reached.
        monitor.onConnectivityChanged(info != null && info.isConnected());
    }
}
