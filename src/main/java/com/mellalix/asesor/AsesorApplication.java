/*
 * The application entry point, which prepares Parse and the connectivity checker before any screen
 * or service runs.
 */
package com.mellalix.asesor;

import android.app.Application;

import com.parse.Parse;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;

/**
 * Sets up Parse, with its local datastore, and the connectivity monitor that MainActivityDrawer
 * listens to.
 */
public class AsesorApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The local datastore is enabled before initialize, which is the order the Parse SDK
        // requires.
        Parse.enableLocalDatastore(this);
        Parse.initialize(this);
        InternetAvailabilityChecker.init(this);
    }
}
