/*
 * Exercises the route planner reached from the drawer. A signed-in user with two clients in Zona
 * Sur picks calendar days, ticks clients, sees them on a map and saves one Rutero row per day and
 * client. The calendar, client list and map are fragments nested under nav_host_fragment_main, and
 * shown() reports which one is current after each press. Tests call openRutero, tapDay and
 * pickClientsAndGoToTheMap in that order, because each step needs the fragment the previous one
 * opened.
 */
package com.mellalix.asesor;

import static com.mellalix.asesor.Device.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RouteTest {

    private Activity drawer;

    @Before
    public void signedInWithTwoZoneClients() throws Exception {
        ParseUser user = Device.signedIn("ana@example.com", "ana lópez", "Zona Sur", true);
        for (String name : new String[]{"Tienda Sol", "Abarrotes Luna"}) {
            ParseObject client = new ParseObject("Clientes");
            client.put("Nombre", name);
            client.put("Direccion", "Calle 1");
            client.put("Usuario", user);
            client.put("Zona", "Zona Sur");
            // The longitude is the negated name length: Tienda Sol gives -10.0 and Abarrotes Luna
            // gives -14.0, so the two markers sit at distinct points.
            client.put("Ubicacion", new ParseGeoPoint(19.43, name.length() / -1.0));
            client.save();
            client.pin();
        }
    }

    private void openRutero() {
        drawer = Device.launch();
        ((DrawerLayout) drawer.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        drawer.findViewById(R.id.rutero).performClick();
        idle(0);
    }

    private Fragment shown() {
        return drawer.getFragmentManager().findFragmentById(R.id.nav_host_fragment_main)
                .getChildFragmentManager().findFragmentById(R.id.nav_host_fragment_main);
    }

    /**
     * Calendar children are taken to start at day 1, so day N is child N - 1; day 10 is child 9.
     */
    private void tapDay(int day) {
        ((ViewGroup) drawer.findViewById(R.id.calendarView)).getChildAt(day - 1).performClick();
    }

    /**
     * Formats a day of the current month as dd-MM-yyyy, the form the saved rows hold in
     * checkIn_Fecha.
     */
    private static String date(int day) {
        return LocalDate.now().withDayOfMonth(day).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    private void pickClientsAndGoToTheMap() {
        drawer.findViewById(R.id.btnNext).performClick();
        idle(0);
        // Rows 0 and 1 are the two clients created in setup, so both are ticked.
        ViewGroup rows = drawer.findViewById(R.id.ListaClientesRutero);
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.cbCliente)).setChecked(true);
        ((CheckBox) rows.getChildAt(1).findViewById(R.id.cbCliente)).setChecked(true);
        drawer.findViewById(R.id.btnNext2).performClick();
        idle(0);
    }

    @Test
    public void aRouteForTwoDatesAndTwoClientsIsSavedAndTheDialogLeadsOn() throws Exception {
        openRutero();
        tapDay(10);
        tapDay(11);
        pickClientsAndGoToTheMap();

        MapsRuteroFragment map = (MapsRuteroFragment) shown();
        MapView mapView = (MapView) map.mapFragment.getView();
        assertEquals(2, mapView.map.markers.size());
        // Two clients give two markers joined by one polyline of two points, and the camera
        // centres on the first marker.
        assertEquals(2, mapView.map.polylines.get(0).points.size());
        assertEquals(mapView.map.markers.get(0).getPosition(), mapView.map.getCameraPosition().target);
        // Drawing into a 200 by 200 bitmap checks that the map view renders without throwing.
        mapView.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));

        drawer.findViewById(R.id.btnSaveRutero).performClick();
        List<ParseObject> rows = new ParseQuery<>("Rutero").find();
        // Two days times two clients gives four rows; the first is day 10 with Tienda Sol.
        assertEquals(4, rows.size());
        assertEquals(date(10), rows.get(0).getString("checkIn_Fecha"));
        assertEquals("Tienda Sol", rows.get(0).getString("Cliente"));
        assertEquals(drawer.getString(R.string.rutero_guardado), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // The dialog's positive button goes back to the calendar, while its negative button moves
        // on to RegistroActivityFragment.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(shown() instanceof CalendarFragment);
        tapDay(12);
        pickClientsAndGoToTheMap();
        drawer.findViewById(R.id.btnSaveRutero).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(shown() instanceof RegistroActivityFragment);
    }

    @Test
    public void continuingWithoutADateOrAClientIsRefused() {
        openRutero();
        drawer.findViewById(R.id.btnNext).performClick();
        // Without a tapped day, the calendar refuses to go on and stays shown; the client list
        // then refuses in the same way without a ticked client.
        assertEquals(drawer.getString(R.string.debe_elegir_una_fecha), ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof CalendarFragment);

        tapDay(10);
        drawer.findViewById(R.id.btnNext).performClick();
        idle(0);
        drawer.findViewById(R.id.btnNext2).performClick();
        assertEquals(drawer.getString(R.string.debe_elegir_un_cliente), ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof ClientesRuteroFragment);
    }

    @Test
    public void theDateListFoldsAndBackReturnsToTheCalendar() {
        openRutero();
        tapDay(10);
        drawer.findViewById(R.id.btnNext).performClick();
        idle(0);
        View dates = drawer.findViewById(R.id.tvFechaProgramada);
        assertEquals(View.VISIBLE, dates.getVisibility());
        // The date list shows on arrival and is hidden after idling 3000 ms; txtFechas then
        // toggles it.
        idle(3000);
        assertEquals(View.GONE, dates.getVisibility());
        drawer.findViewById(R.id.txtFechas).performClick();
        assertEquals(View.VISIBLE, dates.getVisibility());
        drawer.findViewById(R.id.txtFechas).performClick();
        assertEquals(View.GONE, dates.getVisibility());

        drawer.findViewById(R.id.btnBack2).performClick();
        idle(0);
        assertTrue(shown() instanceof CalendarFragment);
    }

    @Test
    public void backFromTheMapKeepsTheDates() {
        openRutero();
        tapDay(10);
        tapDay(11);
        pickClientsAndGoToTheMap();
        drawer.findViewById(R.id.btnBack).performClick();
        idle(0);
        assertTrue(shown() instanceof ClientesRuteroFragment);
        ListView dates = drawer.findViewById(R.id.tvFechaProgramada);
        // Both tapped days survive going back from the map, in the order they were tapped.
        assertEquals(2, dates.getAdapter().getCount());
        assertEquals(date(10), dates.getAdapter().getItem(0));
    }

    @Test
    public void savedDaysAreMarkedNextTimeAndShowTheirClients() throws Exception {
        openRutero();
        tapDay(10);
        pickClientsAndGoToTheMap();
        drawer.findViewById(R.id.btnSaveRutero).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        // A row for the same client on day 15 one year earlier must not mark day 15 of this year.
        ParseObject lastYear = new ParseObject("Rutero");
        lastYear.put("UsuarioPointer", ParseUser.getCurrentUser());
        lastYear.put("ClientePointer", new ParseQuery<>("Rutero").getFirst().getParseObject("ClientePointer"));
        lastYear.put("checkIn_Fecha", LocalDate.now().withDayOfMonth(15).minusYears(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        lastYear.save();

        openRutero();
        CalendarFragment calendar = (CalendarFragment) shown();
        // Only the saved day 10 is selected, and child 9, which is day 10, carries a background
        // mark.
        assertEquals(1, calendar.calendarView.getSelectedDates().size());
        assertTrue(((TextView) ((ViewGroup) drawer.findViewById(R.id.calendarView)).getChildAt(9)).getBackground() != null);

        tapDay(10);
        // Tapping a saved day lists its route with the date label and both clients, and tapping a
        // client opens ClientesSingle.
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.rvResultado).getVisibility());
        assertEquals(date(10), ((TextView) drawer.findViewById(R.id.txtFechaRutero)).getText().toString());
        ViewGroup clients = drawer.findViewById(R.id.rvResultado);
        assertEquals(2, clients.getChildCount());
        clients.getChildAt(0).performClick();
        Intent detail = shadowOf(drawer).getNextStartedActivity();
        assertEquals(ClientesSingle.class.getName(), detail.getComponent().getClassName());
    }
}
