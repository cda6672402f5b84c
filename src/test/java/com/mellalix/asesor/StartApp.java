/*
 * Finds the launcher activity by querying the package manager with a MAIN/LAUNCHER intent limited
 * to the app's package, and takes the first match. Each activity is set up, the main looper is
 * advanced by start.seconds, and the next started intent that has a component becomes the next
 * activity; the loop ends when none was started. The last activity's decor view is drawn into an
 * ARGB_8888 bitmap of its size and saved as a PNG.
 */
package com.mellalix.asesor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): launches the manifest's launcher activity under Robolectric,
 * lets the app run, follows the activities it starts, and writes a PNG of the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // get(0) throws if the package declares no launcher activity.
        intent.setClassName(context, context.getPackageManager().queryIntentActivities(intent, 0)
                .get(0).activityInfo.name);
        Activity activity = null;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Long.getLong reads the start.seconds system property, falling back to 5 when it is
            // unset or not a number.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("start.seconds", 5)));
            // Permission requests show as started intents without a component: they are not screens.
            do {
                intent = shadowOf(activity).getNextStartedActivity();
            } while (intent != null && intent.getComponent() == null);
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path comes from the start.png system property, defaulting to target/start.png; its
        // directory must already exist, since FileOutputStream does not create it.
        File file = new File(System.getProperty("start.png", "target/start.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + activity.getClass().getSimpleName() + " written to " + file);
    }
}
