// Stand-in for the connectivity monitor: set up once by the application with
// init(Context); listeners register in b, and the receiver c, registered for the platform's
// connectivity broadcast, reports each change to them.
package com.treebo.internetavailabilitychecker;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InternetAvailabilityChecker {

    /** the instance, set by init */
    public static InternetAvailabilityChecker instance;

    /** application context */
    public WeakReference<Context> contextRef;
    public List<WeakReference<InternetConnectivityListener>> listeners = new ArrayList<>();
    /** the registered receiver */
    public NetworkChangeReceiver networkChangeReceiver;
    /** whether the receiver is registered */
    public boolean isNetworkChangeRegistered;
    /** the last state reported */
    public boolean isConnected = true;
    /** whether the state is being checked */
    public boolean isCheckingState;

    /** Sets up the instance for the application (again for a new application). */
    public static InternetAvailabilityChecker init(Context context) {
        if (instance == null || instance.contextRef.get() != context.getApplicationContext()) {
            instance = new InternetAvailabilityChecker();
            instance.contextRef = new WeakReference<>(context.getApplicationContext());
        }
        return instance;
    }

    /** Keeps the state and tells every listener. */
    public void onConnectivityChanged(boolean connected) {
        isConnected = connected;
        isCheckingState = false;
        for (WeakReference<InternetConnectivityListener> reference : new ArrayList<>(listeners)) {
            InternetConnectivityListener listener = reference.get();
            if (listener != null) {
                listener.onInternetConnectivityChanged(connected);
            }
        }
    }

    /** Unregisters the receiver. */
    public void unregisterNetworkChangeReceiver() {
        Context context = contextRef.get();
        if (context != null && networkChangeReceiver != null && isNetworkChangeRegistered) {
            context.unregisterReceiver(networkChangeReceiver);
        }
        networkChangeReceiver = null;
        isNetworkChangeRegistered = false;
    }
}
