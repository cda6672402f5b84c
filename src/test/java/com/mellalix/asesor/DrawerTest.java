/*
 * Checks the navigation drawer activity that the app ends on after sign-in. Each test signs in a
 * user, launches through Device.launch, then drives the drawer's header, menu, active switch,
 * log-out, connectivity and back handling. Assertions read the shown destination from the nested
 * nav host, the pinned Estado record, toasts, pushes recorded by ParsePush.sent and the activities
 * or services started.
 */
package com.mellalix.asesor;

import static com.mellalix.asesor.Device.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.parse.ParseFile;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParsePush;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.treebo.internetavailabilitychecker.NetworkChangeReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * The cast holds only if the chain of started screens ends at the drawer.
     */
    private MainActivityDrawer open() throws Exception {
        Device.signedIn("ana@example.com", "ana lópez", "Zona Sur", true);
        return (MainActivityDrawer) Device.launch();
    }

    /**
     * The shown destination is the child of the nav host fragment, found under the same id.
     */
    private static Fragment shown(MainActivityDrawer drawer) {
        return drawer.getFragmentManager().findFragmentById(R.id.nav_host_fragment_main)
                .getChildFragmentManager().findFragmentById(R.id.nav_host_fragment_main);
    }

    /**
     * Opens the drawer first so the menu item is reachable, then idles so the navigation and
     * drawer close take effect.
     */
    private static void tapMenu(MainActivityDrawer drawer, int item) {
        ((DrawerLayout) drawer.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        drawer.findViewById(item).performClick();
        idle(0);
    }

    @Test
    public void openShowsTheHeaderAndTheDayScreen() throws Exception {
        MainActivityDrawer drawer = open();

        // The stored name "ana lópez" shows as "Ana lópez": only the first character is
        // upper-cased.
        assertEquals("Ana lópez", ((TextView) drawer.findViewById(R.id.txtNombre)).getText().toString());
        assertEquals("ana@example.com", ((TextView) drawer.findViewById(R.id.txtEmail)).getText().toString());
        // With no "foto" on the user, the header falls back to the ic_profile mipmap.
        assertEquals(R.mipmap.ic_profile, shadowOf(((android.widget.ImageView) drawer.findViewById(R.id.imProfile))
                .getDrawable()).getCreatedFromResId());
        // The switch reflects activo true from signedIn.
        assertTrue(((Switch) drawer.findViewById(R.id.swInOut)).isChecked());
        assertTrue(shown(drawer) instanceof RegistroActivityFragment);
    }

    @Test
    public void eachMenuItemOpensItsDestinationAndClosesTheDrawer() throws Exception {
        ParseUser user = Device.signedIn("ana@example.com", "ana lópez", "Zona Sur", true);
        // Gives the user a saved one-byte profile file, so launch takes the header path that has a
        // photo.
        user.put("foto", new ParseFile("perfil.png", new byte[]{1}));
        user.save();
        MainActivityDrawer drawer = (MainActivityDrawer) Device.launch();
        // Parallel arrays: item i must open screens[i]; nav_home last returns to the day screen.
        int[] items = {R.id.reg_cliente, R.id.rutero, R.id.lista_cli, R.id.lista_visitas, R.id.mi_perfil, R.id.nav_home};
        Class<?>[] screens = {RegistroClientesFragment.class, CalendarFragment.class, ListaClientesFragment.class,
                VisitasFragment.class, MiPerfilFragment.class, RegistroActivityFragment.class};
        for (int i = 0; i < items.length; i++) {
            tapMenu(drawer, items[i]);
            assertEquals(screens[i], shown(drawer).getClass());
            // After every tap the menu view must be gone, i.e. the drawer closed.
            assertEquals(View.GONE, drawer.findViewById(R.id.nav_view).getVisibility());
        }
    }

    @Test
    public void activeSwitchPinsTheStateTellsTheDayScreenAndPushesTheCityAdmins() throws Exception {
        // An administrator in the same city whose installation, tagged with that city, is the one
        // push target expected.
        ParseUser admin = new ParseUser();
        admin.put("username", "jefe@example.com");
        admin.put("password", "x");
        admin.put("Ciudad", "Zona Sur");
        admin.put("Administrador", true);
        admin.put("AdmCompleto", true);
        admin.signUp();
        ParseInstallation adminDevice = new ParseInstallation();
        adminDevice.put("user", admin);
        adminDevice.put("Ciudad", "Zona Sur");
        adminDevice.save();
        // Logs the admin out so open() signs in the adviser.
        ParseUser.logOut();
        MainActivityDrawer drawer = open();

        ((Switch) drawer.findViewById(R.id.swInOut)).setChecked(false);
        idle(0);

        ParseObject estado = new ParseQuery<>("Estado").fromLocalDatastore()
                .whereEqualTo("User", ParseUser.getCurrentUser()).getFirst();
        // Turning the switch off writes activo false to the pinned Estado of the current user.
        assertFalse(estado.getBoolean("activo"));
        assertEquals("Inactivo", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.ltResting).getVisibility());
        // Exactly one push is sent, with the usuario_inactivo message, and its first recipient is
        // the admin's installation.
        assertEquals(1, ParsePush.sent.size());
        assertEquals(drawer.getString(R.string.usuario_inactivo), ParsePush.sent.get(0).getMessage());
        assertEquals(adminDevice.getObjectId(), ParsePush.sent.get(0).recipients.get(0).getObjectId());
    }

    @Test
    public void logOutAsksFirstThenSignsOutToTheStart() throws Exception {
        MainActivityDrawer drawer = open();
        tapMenu(drawer, R.id.salir);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Declining must keep the user signed in and the drawer running.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertNotNull(ParseUser.getCurrentUser());
        assertFalse(drawer.isFinishing());

        tapMenu(drawer, R.id.salir);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);

        // Confirming signs out, starts the launcher activity again and finishes the drawer.
        assertNull(ParseUser.getCurrentUser());
        assertEquals(MainActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(drawer.isFinishing());
    }

    @Test
    public void lostConnectionShowsTheNoInternetScreenAndUpGoesBackHome() throws Exception {
        MainActivityDrawer drawer = open();
        ConnectivityManager connectivity = drawer.getSystemService(ConnectivityManager.class);
        // No active network plus the connectivity broadcast is what switches the shown destination
        // to NoInternetFragment.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        drawer.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        assertTrue(shown(drawer) instanceof NoInternetFragment);

        // From the no-internet screen, up is handled (true) by restarting the drawer activity and
        // finishing this one.
        assertTrue(drawer.onSupportNavigateUp());
        Intent home = shadowOf(drawer).getNextStartedActivity();
        assertEquals(MainActivityDrawer.class.getName(), home.getComponent().getClassName());
        assertTrue(drawer.isFinishing());
    }

    @Test
    public void backFinishesAndTheMonitorStopsListeningWhenTheDrawerEnds() throws Exception {
        MainActivityDrawer drawer = open();
        // On the home destination there is nothing to go up to, so up returns false.
        assertFalse(drawer.onSupportNavigateUp());
        drawer.onBackPressed();
        assertTrue(drawer.isFinishing());

        // Ends the launched drawer through the controller Device.launch kept; after destroy no
        // NetworkChangeReceiver may stay registered.
        Device.controller.pause().stop().destroy();
        for (org.robolectric.shadows.ShadowApplication.Wrapper wrapper
                : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse(wrapper.broadcastReceiver instanceof NetworkChangeReceiver);
        }
    }

    @Test
    public void openingStopsARunningLocationService() throws Exception {
        // Reports LocationService as already running, so the drawer's launch must send it a stop.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(RuntimeEnvironment.getApplication(), LocationService.class);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
                .setServices(Collections.singletonList(running));
        open();

        // The stop arrives as a started service intent with the "stopLocationService" action.
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("stopLocationService", stop.getAction());
    }
}
