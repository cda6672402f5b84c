/*
 * Robolectric tests for the work the app does off screen. The first two cover the location service
 * started when the drawer activity goes away: it stores fixes in the Parse class Locations and
 * stops on request. The third covers the handling of Parse push broadcasts, which ends in a single
 * notification. The helpers drive the activity to its started-service intent, feed fake GPS fixes
 * and send push broadcasts.
 */
package com.mellalix.asesor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Leaving the drawer starts the location service. */
    private Intent leaveTheDrawer() throws Exception {
        Device.signedIn("ana@example.com", "ana lópez", "Zona Sur", true);
        Device.launch();
        Device.controller.pause().stop().destroy();
        // pause, stop and destroy must run first. The next started service is then expected to
        // carry the action startLocationService, and that intent is returned so the service can be
        // built from it.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("startLocationService", start.getAction());
        return start;
    }

    /**
     * Only the latitude varies. The longitude is fixed, and both times are set to now, so the fix
     * is current for the wall clock and for elapsed realtime.
     */
    private void fix(double latitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(-99.13);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        Device.idle(0);
    }

    @Test
    public void serviceTracksWhileRunningWithItsNotificationAndStopsOnRequest() throws Exception {
        // Fine location is granted before the service is created. The next test leaves it out and
        // expects nothing to start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, leaveTheDrawer()).create().startCommand(0, 1);
        // The foreground notification's content PendingIntent must be immutable.
        assertTrue(shadowOf(shadowOf(service.get()).getLastForegroundNotification().contentIntent).isImmutable());

        fix(19.43);
        // A second fix after Device.idle(61000) is expected to land as the newest Locations row,
        // with latitude 19.44 and the current user as usuarioPointer.
        Device.idle(61000);
        fix(19.44);
        List<ParseObject> rows = new ParseQuery<>("Locations").find();
        int saved = rows.size();
        assertEquals(19.44, rows.get(saved - 1).getParseGeoPoint("location").getLatitude(), 0);
        assertEquals(ParseUser.getCurrentUser(), rows.get(saved - 1).getParseUser("usuarioPointer"));

        // A stopLocationService intent must stop both the foreground state and the service itself.
        // A further fix after the same idle must leave the Locations count unchanged.
        service.withIntent(new Intent(app, LocationService.class).setAction("stopLocationService")).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        Device.idle(61000);
        fix(19.45);
        assertEquals(saved, new ParseQuery<>("Locations").count());
    }

    @Test
    public void withoutPermissionTheServiceStartsNothing() throws Exception {
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, leaveTheDrawer()).create().startCommand(0, 1);
        // Without the permission, no foreground notification is posted and no fix is stored.
        assertNull(shadowOf(service.get()).getLastForegroundNotification());
        fix(19.43);
        assertEquals(0, new ParseQuery<>("Locations").count());
    }

    private void push(String title, String senderId) throws Exception {
        // The payload is a JSON string under the com.parse.Data extra, carrying title and
        // senderId. It is sent only to this package, with the Parse receive action.
        JSONObject data = new JSONObject().put("title", title).put("senderId", senderId);
        app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("com.parse.Data", data.toString()));
        Device.idle(0);
    }

    @Test
    public void aPushPostsOneNotificationWithTheSendersPhotoThatOpensTheDrawer() throws Exception {
        ParseUser sender = new ParseUser();
        sender.put("username", "jefe@example.com");
        sender.put("password", "x");
        // The sender gets a photo in the foto field, and the later large-icon assertion depends on
        // it.
        sender.put("foto", new ParseFile("perfil.png", Device.photo()));
        sender.signUp();

        push("Pedido nuevo", sender.getObjectId());
        push("Ruta cambiada", sender.getObjectId());

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Two pushes leave one notification: the second replaces the first under id 112, on
        // channel "1981", and carries the later title.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getNotification(112);
        assertEquals("1981", notification.getChannelId());
        assertEquals("Ruta cambiada", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(notification.getLargeIcon());
        // Tapping the notification must open MainActivityDrawer, which is checked through the
        // intent saved in the PendingIntent.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivityDrawer.class.getName(), open.getComponent().getClassName());

        // A sender without foto, and a senderId that matches no user, still replace the
        // notification. Only its title is checked.
        ParseUser withoutPhoto = new ParseUser();
        withoutPhoto.put("username", "otro@example.com");
        withoutPhoto.put("password", "x");
        withoutPhoto.signUp();
        push("Sin foto", withoutPhoto.getObjectId());
        assertEquals("Sin foto", shadowOf(manager).getNotification(112).extras.getString(Notification.EXTRA_TITLE));
        push("Remitente borrado", "nadie");
        assertEquals("Remitente borrado", shadowOf(manager).getNotification(112).extras.getString(Notification.EXTRA_TITLE));
    }
}
