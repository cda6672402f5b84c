/*
 * Robolectric tests for the client registration screen opened from the drawer. open grants
 * location permissions, signs in, launches the drawer and opens that screen. When asked to, it
 * also simulates a GPS fix at 19.43, -99.13. fill types the four fields and presses register. The
 * tests check the saved Clientes object on the server and in the local datastore. They also cover
 * the success, duplicate and missing-location dialogs, clearing the form, and the rationale path
 * when fine location is refused.
 */
package com.mellalix.asesor;

import static com.mellalix.asesor.Device.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Fragment;
import android.location.Location;
import android.location.LocationManager;
import android.view.Gravity;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegisterClientTest {

    private ParseUser user;
    private Activity drawer;

    private void open(boolean located) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        user = Device.signedIn("ana@example.com", "ana lópez", "Zona Sur", true);
        drawer = Device.launch();
        ((DrawerLayout) drawer.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        drawer.findViewById(R.id.reg_cliente).performClick();
        idle(0);
        if (located) {
            // The fix goes through the shadow LocationManager, so listeners the screen registered
            // receive it; idle(0) then runs their callbacks.
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(19.43);
            fix.setLongitude(-99.13);
            shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
            idle(0);
        }
    }

    /**
     * The current screen sits two managers deep: the nav host fragment, then its child manager
     * under the same id.
     */
    private Fragment shown() {
        return drawer.getFragmentManager().findFragmentById(R.id.nav_host_fragment_main)
                .getChildFragmentManager().findFragmentById(R.id.nav_host_fragment_main);
    }

    private void fill(String name, String address, String phone, String contact) {
        ((EditText) drawer.findViewById(R.id.etCliente)).setText(name);
        ((EditText) drawer.findViewById(R.id.etDirCliente)).setText(address);
        ((EditText) drawer.findViewById(R.id.etTeleClient)).setText(phone);
        ((EditText) drawer.findViewById(R.id.etContacto)).setText(contact);
        drawer.findViewById(R.id.btnRegistrar).performClick();
        idle(0);
    }

    /**
     * Title of the latest dialog, which is the one registration just showed.
     */
    private static String title() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void newClientIsSavedWithItsFieldsAndRegisterActivityGoesToTheDay() throws Exception {
        open(true);
        RegistroClientesFragment screen = (RegistroClientesFragment) shown();
        // One fix gives one marker, and the newest Locations row belongs to the signed-in user.
        assertEquals(1, screen.map.markers.size());
        List<ParseObject> fixes = new ParseQuery<>("Locations").find();
        assertEquals(user, fixes.get(fixes.size() - 1).getParseUser("usuarioPointer"));

        fill("TIENDA SOL", "CALLE 1", "5512", "MARTA");
        ParseObject client = new ParseQuery<>("Clientes").getFirst();
        assertEquals("TIENDA SOL", client.getString("Nombre"));
        assertEquals("CALLE 1", client.getString("Direccion"));
        assertEquals("5512", client.getString("Telefono"));
        assertEquals("MARTA", client.getString("Contacto"));
        // The client is placed exactly at the simulated fix and takes the user's zone and name.
        // The same object is found in the local datastore.
        assertEquals(new ParseGeoPoint(19.43, -99.13), client.getParseGeoPoint("Ubicacion"));
        assertEquals("Zona Sur", client.getString("Zona"));
        assertEquals(user, client.getParseUser("Usuario"));
        assertEquals("ana lópez", client.getString("Asesor"));
        assertEquals(client, new ParseQuery<>("Clientes").fromLocalDatastore().getFirst());
        assertEquals(drawer.getString(R.string.cliente_exito), title());

        // The positive button of the success dialog leads to the day screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(shown() instanceof RegistroActivityFragment);
    }

    @Test
    public void registerAnotherClearsTheForm() throws Exception {
        open(true);
        fill("TIENDA SOL", "CALLE 1", "5512", "MARTA");
        // The neutral button of the success dialog empties the fields for the next client.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle(0);
        assertEquals("", ((EditText) drawer.findViewById(R.id.etCliente)).getText().toString());
        assertEquals("", ((EditText) drawer.findViewById(R.id.etContacto)).getText().toString());
    }

    @Test
    public void emptyFieldsAndAMissingLocationAreRefused() throws Exception {
        // Without a fix, an empty phone is refused first with a field error. With all four fields
        // filled, the missing-location dialog appears and nothing is pinned.
        open(false);
        fill("TIENDA SOL", "CALLE 1", "", "MARTA");
        assertEquals(drawer.getString(R.string.campo_requerido), ((EditText) drawer.findViewById(R.id.etTeleClient)).getError().toString());
        fill("TIENDA SOL", "CALLE 1", "5512", "MARTA");
        assertEquals(drawer.getString(R.string.sin_ubicación_titulo), title());
        assertTrue(new ParseQuery<>("Clientes").fromLocalDatastore().find().isEmpty());
    }

    @Test
    public void aMatchingClientAsksBeforeSavingAnother() throws Exception {
        open(true);
        fill("TIENDA SOL", "CALLE 1", "5512", "MARTA");
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // Same name and phone as the first client but a new address and contact. The dialog names
        // the match, and its negative button saves nothing.
        fill("TIENDA SOL", "CALLE 9", "5512", "LUIS");
        assertEquals(drawer.getString(R.string.cliente_dup), title());
        assertEquals("Ya existe un cliente con esos datos cerca de aquí: TIENDA SOL. ¿Qué deseas hacer?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(1, new ParseQuery<>("Clientes").fromLocalDatastore().find().size());

        // The form still holds the second entry, so pressing register again and then the positive
        // button of the dialog saves it as a second client.
        drawer.findViewById(R.id.btnRegistrar).performClick();
        idle(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        List<ParseObject> clients = new ParseQuery<>("Clientes").fromLocalDatastore().find();
        assertEquals(2, clients.size());
        assertEquals("CALLE 9", clients.get(1).getString("Direccion"));
        assertEquals("LUIS", clients.get(1).getString("Contacto"));
    }

    @Test
    public void refusedLocationPermissionIsExplainedAndAskedAgain() throws Exception {
        user = Device.signedIn("ana@example.com", "ana lópez", "Zona Sur", true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        // Fine location is granted while the drawer launches and revoked before the registration
        // screen opens, so that screen's request is the one answered below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        drawer = Device.launch();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ((DrawerLayout) drawer.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        drawer.findViewById(R.id.reg_cliente).performClick();
        idle(0);

        Device.answerPermissions(drawer, false);
        assertEquals(drawer.getString(R.string.permisiTitleLoc), title());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        Device.answerPermissions(drawer, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(19.43);
        fix.setLongitude(-99.13);
        shadowOf(drawer.getSystemService(LocationManager.class)).simulateLocation(fix);
        idle(0);
        assertEquals(1, ((RegistroClientesFragment) shown()).map.markers.size());
    }
}
