// Stand-in for the Parse SDK's entry point. The Parse server cannot be had here, so the stand-in
// keeps the server's store in-process, beside the local datastore (pinned objects), the
// registered users' passwords, the current user and installation. A store belongs to the app's
// data folder: initializing with another data folder (a fresh install) starts an empty one.
package com.parse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.parse.boltsinternal.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Parse {

    static Context context;
    static File filesDir;
    static boolean localDatastoreEnabled;

    /** Server side: class name to object id to the saved copy. */
    static final Map<String, LinkedHashMap<String, ParseObject>> server = new HashMap<>();
    /** The one client instance per object id, as the SDK keeps with the local datastore on. */
    static final Map<String, ParseObject> instances = new HashMap<>();
    /** Local datastore: the pinned instances. */
    static final List<ParseObject> pinned = new ArrayList<>();
    /** Server side: user object id to password. */
    static final Map<String, String> passwords = new HashMap<>();
    static ParseUser currentUser;
    static ParseInstallation currentInstallation;

    public static void enableLocalDatastore(Context context) {
        // Works whenever called in this stub, unlike the SDK, which throws IllegalStateException
        // if Parse is already initialized.
        localDatastoreEnabled = true;
    }

    /**
     * No application id, client key or server is read from manifest metadata, as the SDK's
     * initialize(Context) does.
     */
    public static void initialize(Context context) {
        File dir = context.getFilesDir();
        if (!dir.equals(filesDir)) {
            server.clear();
            instances.clear();
            pinned.clear();
            passwords.clear();
            currentUser = null;
            currentInstallation = null;
            ParsePush.sent.clear();
        }
        Parse.context = context.getApplicationContext();
        filesDir = dir;
    }

    /** A server or datastore call, which may fail. */
    interface Call<T> {
        T run() throws ParseException;
    }

    /** The finished task of a call: its result or its error. */
    static <T> Task<T> call(Call<T> call) {
        try {
            return Task.forResult(call.run());
        } catch (ParseException e) {
            return Task.forError(e);
        }
    }

    static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
