/*
 * Robolectric checks of the launch screen. MainActivity first shows a logo with the action bar
 * hidden. After about a second it does one of two things. With nobody signed in, it swaps the logo
 * for the sign-up form and shows the bar. With a user set up through Device.signedIn, it starts
 * the drawer activity and finishes itself.
 */
package com.mellalix.asesor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashFadesInThenShowsTheRegisterFormWhenNobodyIsSignedIn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.widget.ImageView logo = activity.findViewById(R.id.logo);
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) logo.getDrawable()).getBitmap();
        // The centre pixel of the logo bitmap must not equal colorPrimary, so the image shown is
        // not a flat fill of the primary color.
        assertNotEquals(activity.getColor(R.color.colorPrimary), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertFalse(activity.getActionBar().isShowing());

        // Advancing the main looper 1100 ms runs the splash's delayed step; afterwards the logo
        // view is no longer in the layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        assertNull(activity.findViewById(R.id.logo));
        assertNotNull(activity.findViewById(R.id.btnSignUP));
        assertTrue(activity.getActionBar().isShowing());
    }

    @Test
    public void splashSendsASignedInUserToTheDrawer() throws Exception {
        // The user is signed in before the activity is built, so the splash sees a current user
        // when its delay ends.
        Device.signedIn("ana@example.com", "ana lópez", "Zona Sur", true);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        // Robolectric records started intents instead of launching them, so the target is read
        // back from the shadow and compared by class name.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.mellalix.asesor.MainActivityDrawer", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
