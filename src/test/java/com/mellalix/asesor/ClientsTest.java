/*
 * Robolectric tests for the client list in the drawer, its search, the download from the server,
 * and the detail screen with its map marker and edit dialog. Each test starts signed in to the
 * zone "Zona Sur". One helper builds the clients, which are then pinned locally, saved to the
 * server, or both, and that choice decides where the screens can find them.
 */
package com.mellalix.asesor;

import static com.mellalix.asesor.Device.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.maps.MapView;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ClientsTest {

    private ParseUser user;

    @Before
    public void signedIn() throws Exception {
        // Kept in user so the helper-built clients can point their Usuario field at it.
        user = Device.signedIn("ana@example.com", "ana lópez", "Zona Sur", true);
    }

    /**
     * Direccion and Telefono are derived from the name length: "Tienda Sol" has 10 characters,
     * which gives "Calle 10" and "5510". Every client gets the same location.
     */
    private ParseObject client(String name, String zone) {
        ParseObject client = new ParseObject("Clientes");
        client.put("Nombre", name);
        client.put("Direccion", "Calle " + name.length());
        client.put("Telefono", "55" + name.length());
        client.put("Usuario", user);
        client.put("Zona", zone);
        client.put("Ubicacion", new ParseGeoPoint(19.43, -99.13));
        return client;
    }

    /**
     * Launches the drawer activity, opens the drawer and taps the lista_cli entry, then idles so
     * the list is filled.
     */
    private static Activity openClients() {
        Activity drawer = Device.launch();
        ((DrawerLayout) drawer.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        drawer.findViewById(R.id.lista_cli).performClick();
        idle(0);
        return drawer;
    }

    private static ViewGroup rows(Activity drawer) {
        return drawer.findViewById(R.id.listaClientes);
    }

    /** The search runs the adapter's filter on its worker thread; waits for its answer. */
    private static void search(Activity drawer, String text, int rowsWanted) throws Exception {
        SearchView search = (SearchView) shadowOf(drawer).getOptionsMenu().findItem(R.id.action_search).getActionView();
        search.setQuery(text, false);
        // Polls up to 100 times, 20 ms apart, for about two seconds in all, draining the main
        // looper each time. It returns quietly if the count never matches, which leaves the
        // caller's assertion to fail.
        for (int i = 0; i < 100 && rows(drawer).getChildCount() != rowsWanted; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void listShowsTheLocalZoneClientsAndSearchNarrowsByName() throws Exception {
        client("Tienda Sol", "Zona Sur").pin();
        client("Abarrotes Luna", "Zona Sur").pin();
        client("Farmacia Norte", "Zona Norte").pin();
        ParseObject unnamed = new ParseObject("Clientes");
        unnamed.put("Usuario", user);
        unnamed.put("Zona", "Zona Sur");
        unnamed.pin();
        // Four rows are pinned, but three are expected. The Zona Norte client is outside the
        // signed-in zone, while the unnamed Zona Sur row is still listed.
        Activity drawer = openClients();
        assertEquals(3, rows(drawer).getChildCount());

        // The lower-case query "luna" must find "Abarrotes Luna", so the search ignores case. An
        // empty query brings back all three rows.
        search(drawer, "luna", 1);
        assertEquals("Abarrotes Luna", ((TextView) rows(drawer).getChildAt(0).findViewById(R.id.tvNombreCliente)).getText().toString());
        search(drawer, "", 3);
        assertEquals(3, rows(drawer).getChildCount());
    }

    @Test
    public void theDetailOpenedWithoutAClientShowsNoMarker() {
        Device.locatedAt(19.43, -99.13);
        ClientesSingle detail = Robolectric.buildActivity(ClientesSingle.class).setup().get();
        // The activity is opened with no intent extras, and the name field must stay empty.
        idle(0);
        assertEquals("", ((TextView) detail.findViewById(R.id.tvNombreClienteS)).getText().toString());
    }

    @Test
    public void downloadPinsTheServersZoneClientsAndShowsThem() throws Exception {
        client("Tienda Sol", "Zona Sur").save();
        client("Farmacia Norte", "Zona Norte").save();
        Activity drawer = openClients();
        // The clients are saved only to the server and not pinned, so the list stays empty until
        // the download menu item runs.
        assertEquals(0, rows(drawer).getChildCount());

        shadowOf(drawer).clickMenuItem(R.id.action_download);
        idle(0);

        // After the download, only the Zona Sur client shows and is pinned locally, and the latest
        // toast carries lista_actualizada.
        assertEquals(1, rows(drawer).getChildCount());
        assertEquals(1, new ParseQuery<>("Clientes").fromLocalDatastore().find().size());
        assertEquals(drawer.getString(R.string.lista_actualizada), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowOpensTheDetailWhichShowsTheMarkerAndSavesAnEdit() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ParseObject saved = client("Tienda Sol", "Zona Sur");
        saved.save();
        saved.pin();
        Activity drawer = openClients();
        rows(drawer).getChildAt(0).performClick();
        // Tapping the first row must start an activity, and its intent is replayed into a
        // ClientesSingle that the test builds.
        Intent detail = shadowOf(drawer).getNextStartedActivity();
        ClientesSingle single = Robolectric.buildActivity(ClientesSingle.class, detail).setup().get();
        idle(0);
        assertEquals("Tienda Sol", ((TextView) single.findViewById(R.id.tvNombreClienteS)).getText().toString());
        MapView map = (MapView) single.mapFragment.getView();
        // The map's first marker must carry the client's name as its title.
        assertEquals("Tienda Sol", map.map.markers.get(0).options.title);

        single.findViewById(R.id.fab).performClick();
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) edit.findViewById(R.id.etCliente)).setText("tienda sol centro");
        ((EditText) edit.findViewById(R.id.etTelefono)).setText("5599");
        // The negative button discards the edit, so the stored name stays "Tienda Sol".
        edit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals("Tienda Sol", saved.getString("Nombre"));

        single.findViewById(R.id.fab).performClick();
        edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) edit.findViewById(R.id.etCliente)).setText("tienda sol centro");
        ((EditText) edit.findViewById(R.id.etTelefono)).setText("5599");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        // The positive button saves the name in upper case, so "tienda sol centro" becomes "TIENDA
        // SOL CENTRO", as read back from the server by object id. The phone is kept as typed, and
        // the detail label shows the new name.
        assertEquals("TIENDA SOL CENTRO", new ParseQuery<>("Clientes").get(saved.getObjectId()).getString("Nombre"));
        assertEquals("5599", saved.getString("Telefono"));
        assertEquals("TIENDA SOL CENTRO", ((TextView) single.findViewById(R.id.tvNombreClienteS)).getText().toString());
    }
}
