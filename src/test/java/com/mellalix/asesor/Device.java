/*
 * Test helpers that play the device and user around the app. launch walks the chain of screens the
 * app starts and remembers the last one's controller in a shared static field that other tests use
 * to end it. locatedAt and signedIn prepare a fix and a signed-in user before a launch. The photo
 * helpers create and inspect a solid-colour picture. nextScreen and answerPermissions both drain
 * the same queue of started activities: the first skips permission requests, the second consumes
 * everything up to one.
 */
package com.mellalix.asesor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** What the device does around the app in tests: time passing, screens started, permission answers. */
final class Device {

    /**
     * Action of the intent that requestPermissions starts; it is how permission requests are told
     * apart from real screens.
     */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    private Device() {
    }

    /** The controller of the screen that launch() reached. */
    static ActivityController<? extends Activity> controller;

    /** Starts the app from its launcher activity and follows the screens it opens; the last one. */
    static Activity launch() {
        // The 1100 ms idle lets delayed work posted by the launcher screen, up to 1.1 s ahead, run
        // before its started screens are read.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1100);
        // Each started screen is built with its own intent and set up in turn until a screen
        // starts nothing more; only the last controller is kept.
        for (Intent next = nextScreen(controller.get()); next != null; next = nextScreen(controller.get())) {
            controller = Robolectric.buildActivity(classOf(next), next).setup();
            idle(100);
        }
        return controller.get();
    }

    static Class<? extends Activity> classOf(Intent intent) {
        try {
            // A class missing from the test classpath fails the test as an AssertionError rather
            // than a checked exception.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Location allowed, and the device's last known fix at this point. */
    static void locatedAt(double latitude, double longitude) {
        // Grants both location permissions before the fix is set, so a screen that checks them
        // before reading the last known location gets this fix.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf(app.getSystemService(android.location.LocationManager.class))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
    }

    /** A signed-up user, signed in, with the state objects that log-in pins. */
    static ParseUser signedIn(String email, String name, String city, boolean active) throws Exception {
        // signUp also makes this user the current one, so screens launched afterwards see it
        // signed in.
        ParseUser user = new ParseUser();
        user.put("username", email);
        user.put("email", email);
        user.put("password", "Secreta1");
        user.put("nombre", name);
        user.put("Ciudad", city);
        user.signUp();
        // Pins each state class with visitaAbierta false, so a launch starts with no visit, lunch,
        // bank or office open.
        for (String state : new String[]{"EstadoVisita", "Almuerzo", "Banco", "Oficina"}) {
            ParseObject object = new ParseObject(state);
            object.put("User", user);
            object.put("visitaAbierta", false);
            object.pin();
        }
        ParseObject estado = new ParseObject("Estado");
        estado.put("User", user);
        estado.put("activo", active);
        estado.pin();
        return user;
    }

    /** The photo's colour: an upload or a view that shows it has this colour at its centre. */
    static final int PHOTO = android.graphics.Color.rgb(200, 40, 90);

    /** A picture as the camera or the gallery gives it: a PNG in the photo's colour. */
    static void writePhoto(java.io.OutputStream out) {
        // A 300×200 bitmap filled with one colour, so any pixel, including the centre, reads as
        // PHOTO after a lossless PNG round trip.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO);
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
    }

    static byte[] photo() {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        writePhoto(bytes);
        return bytes.toByteArray();
    }

    static int centreOf(android.graphics.Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static int centreOf(ParseFile file) {
        // Works only when the file's URL is a local URI: its path is decoded straight from disk.
        return centreOf(android.graphics.BitmapFactory.decodeFile(android.net.Uri.parse(file.getUrl()).getPath()));
    }

    /** File uploads fail from now on: the folder that they are written to can't be made. */
    static void failUploads() throws java.io.IOException {
        // Removes every file in the upload folder, then the folder, and leaves a plain file with
        // the same name so the folder can't be made again.
        java.io.File folder = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "parse-files");
        java.io.File[] files = folder.listFiles();
        for (java.io.File file : files == null ? new java.io.File[0] : files) {
            file.delete();
        }
        folder.delete();
        folder.createNewFile();
    }

    static void idle(long millis) {
        // Advances the main looper's clock by the given time and runs what falls due; 0 runs only
        // what is already pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next screen the activity started, leaving out permission requests. */
    static Intent nextScreen(Activity from) {
        Intent intent;
        // Permission requests before the next screen are consumed and dropped; null means no
        // screen is queued.
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    /** Answers the activity's pending permission request as the user would. */
    static void answerPermissions(Activity activity, boolean grant) {
        Intent request;
        // A permission request must be pending: any screens queued ahead of it are consumed and
        // lost on the way.
        do {
            request = shadowOf(activity).getNextStartedActivity();
        } while (!REQUEST_PERMISSIONS.equals(request.getAction()));
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < names.length; i++) {
            // One answer applies to every permission in the request; when granting, the
            // application also holds each one afterwards, so later checks pass.
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            if (grant) {
                shadowOf(app).grantPermissions(names[i]);
            }
        }
        // The result carries the names and per-name results under the extras that
        // requestPermissions reads back.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle(0);
    }
}
