/*
 * Drives the adviser's day screen end to end under Robolectric. Each test pins Parse objects in
 * the local datastore and launches the app through Device.launch. It then clicks the check-in and
 * check-out buttons, answers the dialogs, and reads back the Gestion, Locations, photo and note
 * records along with the button visibilities. The @Before step runs first, giving every test a
 * last known fix of 19.43, -99.13 and a signed-in, active user; localClient and gestion use that
 * user as owner. Device.idle(0) after a click runs the main looper's pending work so saves and
 * view changes land before the assertions.
 */
package com.mellalix.asesor;

import static com.mellalix.asesor.Device.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import app.common.DialogUtils;

@RunWith(RobolectricTestRunner.class)
public class DayTest {

    /**
     * Set fresh before every test; the owner written into the clients and Gestion records this
     * class pins.
     */
    private ParseUser user;

    /**
     * Must run before any launch: the fix and the pinned state objects are what the screens read
     * when they open.
     */
    @Before
    public void signedInWithAFix() throws Exception {
        Device.locatedAt(19.43, -99.13);
        user = Device.signedIn("ana@example.com", "ana lópez", "Zona Sur", true);
    }

    /**
     * Pins a client owned by the current user so the day screen can find it offline; only the geo
     * point decides whether it counts as near the fix.
     */
    private ParseObject localClient(String name, double lat, double lng) {
        ParseObject client = new ParseObject("Clientes");
        client.put("Nombre", name);
        client.put("Direccion", "Calle 1");
        client.put("Usuario", user);
        client.put("Ubicacion", new ParseGeoPoint(lat, lng));
        client.pin();
        return client;
    }

    /**
     * The shown destination sits two levels down: the drawer's nav host fragment, then that
     * fragment's child manager under the same id. The cast throws if another destination is on
     * screen.
     */
    private static RegistroActivityFragment day(Activity drawer) {
        return (RegistroActivityFragment) drawer.getFragmentManager().findFragmentById(R.id.nav_host_fragment_main)
                .getChildFragmentManager().findFragmentById(R.id.nav_host_fragment_main);
    }

    /**
     * Reads only the local datastore, so it sees what the screen pinned even without a save to the
     * server; matches the Gestion field exactly, case included.
     */
    private static List<ParseObject> today(String gestion) throws Exception {
        return new ParseQuery<>("Gestion").fromLocalDatastore().whereEqualTo("Gestion", gestion).find();
    }

    @Test
    public void clientVisitChecksInAtATappedMarkerAndChecksOutThroughTheForm() throws Exception {
        // 0.0001 degrees from the fix, about 11 m of latitude; "Lejos" below is 0.07 degrees off
        // on both axes. Only the near one is expected in visitList.
        ParseObject client = localClient("Tienda Sol", 19.4301, -99.1301);
        localClient("Lejos", 19.50, -99.20);
        Activity drawer = Device.launch();
        RegistroActivityFragment day = day(drawer);

        drawer.findViewById(R.id.visitaCliente).performClick();
        idle(0);
        assertEquals(1, day.visitList.size());
        // Taps the most recently added marker and passes the Marker itself, as a real map tap
        // would.
        Marker marker = day.map.markers.get(day.map.markers.size() - 1);
        day.map.tap(marker.getPosition(), marker);
        // The negative answer must leave no visit open, so every check-in button stays visible.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.visitaCliente).getVisibility());
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.visitaBanco).getVisibility());
        day.map.tap(marker.getPosition(), marker);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);

        // An open client visit is stored under the actividad_sin_definir string and points at the
        // tapped client.
        ParseObject open = today(drawer.getString(R.string.actividad_sin_definir)).get(0);
        assertEquals(client, open.getParseObject("ClientePointer"));
        assertNotNull(client.getString("Ultima_Visita"));
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.visitaClienteOut).getVisibility());
        assertEquals(View.GONE, drawer.findViewById(R.id.visitaCliente).getVisibility());

        drawer.findViewById(R.id.visitaClienteOut).performClick();
        // Check-out goes through the visit form; the open Gestion itself travels as the "cliente"
        // parcelable extra.
        Intent form = shadowOf(drawer).getNextStartedActivity();
        assertEquals(FormularioVisita.class.getName(), form.getComponent().getClassName());
        assertEquals(open, form.getParcelableExtra("cliente"));
        // RESULT_OK from the form is what closes the visit, shows the success dialog and brings
        // the check-in button back.
        shadowOf(drawer).receiveResult(form, Activity.RESULT_OK, new Intent());
        idle(0);
        assertEquals(drawer.getString(R.string.visita_exito),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.visitaCliente).getVisibility());
    }

    /**
     * Shared check-in and check-out walk for lunch, bank and office. `open` is the Gestion value
     * while the activity runs, `closed` its value after check-out. The asking dialog must stay up
     * on back, so only its buttons answer it.
     */
    private void checkInAndOut(Activity drawer, int in, int out, String open, String closed) throws Exception {
        drawer.findViewById(in).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.onBackPressed();
        assertTrue(ask.isShowing());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        ParseObject gestion = today(open).get(0);
        assertEquals(drawer.getString(R.string.sin_definir), gestion.getString("hora_checkOut"));
        assertEquals(View.VISIBLE, drawer.findViewById(out).getVisibility());
        // The list includes `in` itself, so the pressed check-in button must be hidden too,
        // leaving only `out`.
        for (int other : new int[]{R.id.visitaCliente, R.id.visitaAlmuerzo, R.id.visitaBanco, R.id.visitaOficina}) {
            assertEquals(View.GONE, drawer.findViewById(other).getVisibility());
        }

        drawer.findViewById(out).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        // The same in-memory object is renamed on check-out, e.g. "*banco" becomes "banco", so no
        // re-query is needed.
        assertEquals(closed, gestion.getString("Gestion"));
        // This query has no fromLocalDatastore, so the closed record must also be found by its
        // objectId outside the local pin.
        assertEquals(gestion, new ParseQuery<>("Gestion").get(gestion.getObjectId()));
        assertFalse(drawer.getString(R.string.sin_definir).equals(gestion.getString("hora_checkOut")));
        assertEquals(drawer.getString(R.string.visita_exito),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(View.VISIBLE, drawer.findViewById(in).getVisibility());
        assertEquals(View.GONE, drawer.findViewById(out).getVisibility());
    }

    @Test
    public void lunchBankAndOfficeCheckInAndOutShowingOnlyTheOpenOnesCheckOut() throws Exception {
        Activity drawer = Device.launch();
        // Open values carry a leading asterisk; the office one is "*Oficina" with a capital letter
        // while the closed one is "oficina". Both must match exactly.
        checkInAndOut(drawer, R.id.visitaAlmuerzo, R.id.visitaAlmuerzoOut, "*almuerzo", "almuerzo");
        checkInAndOut(drawer, R.id.visitaBanco, R.id.visitaBancoOut, "*banco", "banco");
        checkInAndOut(drawer, R.id.visitaOficina, R.id.visitaOficinaOut, "*Oficina", "oficina");
        // With no clients pinned, the three closed activities give exactly one marker each.
        assertEquals(3, day(drawer).map.markers.size());
    }

    @Test
    public void reopeningRestoresTheOpenActivity() throws Exception {
        Activity drawer = Device.launch();
        drawer.findViewById(R.id.visitaBanco).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);

        // A second launch starts from the pinned state alone; the bank check-in must come back as
        // open.
        Activity again = Device.launch();
        assertEquals(View.VISIBLE, again.findViewById(R.id.visitaBancoOut).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.visitaBanco).getVisibility());
        // The fragment's officeVisit field is expected to hold the open "*banco" record.
        assertEquals(today("*banco").get(0), day(again).officeVisit);
    }

    @Test
    public void eachFixIsSavedAndTheMapFollowsTheDevice() throws Exception {
        Activity drawer = Device.launch();
        // Right after launch, the launch fix alone must have produced exactly one Locations
        // record, owned by the user.
        List<ParseObject> saved = new ParseQuery<>("Locations").find();
        assertEquals(1, saved.size());
        assertEquals(user, saved.get(0).getParseUser("usuarioPointer"));
        assertEquals(new ParseGeoPoint(19.43, -99.13), saved.get(0).getParseGeoPoint("location"));
        // The camera target is compared with a delta of 0, so it must be centred exactly on the
        // fix.
        assertEquals(19.43, day(drawer).map.getCameraPosition().target.latitude, 0);

        Location moved = new Location(LocationManager.GPS_PROVIDER);
        moved.setLatitude(19.44);
        moved.setLongitude(-99.14);
        // A simulated GPS update must reach currentLocation and move the camera, here from
        // latitude 19.43 to 19.44.
        shadowOf(drawer.getSystemService(LocationManager.class)).simulateLocation(moved);
        idle(0);
        assertEquals(new ParseGeoPoint(19.44, -99.14), day(drawer).currentLocation);
        assertEquals(19.44, day(drawer).map.getCameraPosition().target.latitude, 0);
    }

    @Test
    public void inactiveAdviserSeesTheRestingView() throws Exception {
        // The pinned Estado is changed in place and neither pinned nor saved again before the
        // launch reads it.
        ParseObject estado = new ParseQuery<>("Estado").fromLocalDatastore().whereEqualTo("User", user).getFirst();
        estado.put("activo", false);
        Activity drawer = Device.launch();
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.ltResting).getVisibility());
        assertEquals(View.GONE, drawer.findViewById(R.id.fmContenido).getVisibility());
    }

    @Test
    public void noClientNearbyShowsTheDialog() throws Exception {
        // Only a client 0.07 degrees away exists, so the near search comes back empty.
        localClient("Lejos", 19.50, -99.20);
        Activity drawer = Device.launch();
        drawer.findViewById(R.id.visitaCliente).performClick();
        idle(0);
        assertEquals(drawer.getString(R.string.sin_cliente_cercanos),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.visitaCliente).getVisibility());
    }

    /**
     * Every record built here is already closed ("almuerzo"); only the check-in and check-out
     * dates differ per call.
     */
    private ParseObject gestion(String type, String checkIn, String checkOut) {
        ParseObject gestion = new ParseObject("Gestion");
        gestion.put("Usuario", user);
        gestion.put("Tipo", type);
        gestion.put("Gestion", "almuerzo");
        gestion.put("Coord_Actividad", new ParseGeoPoint(19.431, -99.131));
        gestion.put("checkIn_Fecha", checkIn);
        gestion.put("checkOut_Fecha", checkOut);
        gestion.pin();
        return gestion;
    }

    @Test
    public void openingDropsYesterdayAndMarksTodaysClosedActivities() throws Exception {
        String today = DialogUtils.currentDate();
        // 86400000 ms is 24 hours, so this formats the previous calendar day in dd-MM-yyyy.
        String yesterday = new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.getDefault())
                .format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        ParseObject old = gestion("lunch", yesterday, yesterday);
        gestion("lunch", today, today);

        Activity drawer = Device.launch();

        // Launch must unpin the record dated yesterday but keep today's.
        assertFalse(new ParseQuery<>("Gestion").fromLocalDatastore().find().contains(old));
        assertEquals(1, day(drawer).map.markers.size());
        // Today's closed lunch record is drawn with the visited lunch icon; its resourceId is read
        // from the marker options.
        assertEquals(R.drawable.marker_almuerzo_visitado, day(drawer).map.markers.get(0).options.icon.resourceId);
    }

    @Test
    public void photosAskPermissionsThenThePickedOnesArePinned() throws Exception {
        Activity drawer = Device.launch();
        drawer.findViewById(R.id.btnCamara).performClick();
        // The dialog's negative choice leads to the permission request answered below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        Device.answerPermissions(drawer, true);
        // nextScreen skips the permission request already consumed, so this is the picker itself.
        Intent picker = Device.nextScreen(drawer);
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());

        java.util.ArrayList<android.net.Uri> picked = new java.util.ArrayList<>();
        picked.add(android.net.Uri.parse("content://media/external/images/media/7"));
        picked.add(android.net.Uri.parse("content://media/external/images/media/9"));
        // The picked URIs come back under "extra_result_selection"; the dialog that follows must
        // be confirmed before anything is pinned.
        shadowOf(drawer).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_selection", picked));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);

        // One FotografiasPrevias record per picked URI, storing the URI string in "foto".
        List<ParseObject> photos = new ParseQuery<>("FotografiasPrevias").fromLocalDatastore().find();
        assertEquals(2, photos.size());
        assertEquals(picked.get(0).toString(), photos.get(0).getString("foto"));
        assertEquals(drawer.getString(R.string.fotos_guardadas), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noteOfTheDayShowsSavesReplacesAndClears() throws Exception {
        // A note pinned before launch must prefill the dialog's text field.
        ParseObject saved = new ParseObject("Notas");
        saved.put("nota", "Llevar catálogo");
        saved.pin();
        Activity drawer = Device.launch();
        drawer.findViewById(R.id.btnNotas).performClick();
        idle(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        android.widget.EditText note = dialog.findViewById(R.id.etNota);
        assertEquals("Llevar catálogo", note.getText().toString());

        note.setText("Cobrar a Tienda Sol");
        dialog.findViewById(R.id.btn_save).performClick();
        idle(0);
        // Saving replaces the stored note rather than adding one, so the count stays 1.
        List<ParseObject> notes = new ParseQuery<>("Notas").fromLocalDatastore().find();
        assertEquals(1, notes.size());
        assertEquals("Cobrar a Tienda Sol", notes.get(0).getString("nota"));
        assertEquals(drawer.getString(R.string.guardado_nota), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Clearing only empties the field; closing must then dismiss the dialog.
        dialog.findViewById(R.id.btn_borrar).performClick();
        assertEquals("", note.getText().toString());
        dialog.findViewById(R.id.btn_cerrar).performClick();
        assertFalse(dialog.isShowing());
    }
}
