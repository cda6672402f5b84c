/*
 * Checks the location step of registration when the user first refuses location. A GPS last-known
 * fix is planted in the shadow LocationManager, and both location permissions are set to show a
 * rationale, so a refusal brings up an explanation dialog. Its negative button leads to a second
 * request, and granting that request must store the planted fix as the register fragment's zone
 * location.
 */
package com.mellalix.asesor;

import static com.mellalix.asesor.Device.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.location.Location;
import android.location.LocationManager;

import com.parse.ParseGeoPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RegisterLocationTest {

    @Test
    public void locationIsAskedAgainWhenRefusedAndTheLastFixIsKeptOnceGranted() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.67);
        fix.setLongitude(-100.31);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION, true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1100);
        // The register fragment sits inside the nav host's child fragment manager, so both lookups
        // use the same nav_host_fragment id.
        RegisterFragment register = (RegisterFragment) activity.getFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);

        Device.answerPermissions(activity, false);
        // A refused request must leave no location stored.
        assertNull(register.zoneLocation);
        AlertDialog explain = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.permisiTitleLoc), shadowOf(explain).getTitle().toString());
        explain.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        Device.answerPermissions(activity, true);

        // The expected point uses the same 25.67, -100.31 planted above, so the fix reaches the
        // fragment unchanged as a ParseGeoPoint.
        assertEquals(new ParseGeoPoint(25.67, -100.31), register.zoneLocation);
    }
}
