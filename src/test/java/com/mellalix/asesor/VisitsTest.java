/*
 * Robolectric checks of the visits list opened from the drawer, and of the VisitasDetalle screen
 * reached from a row. Each test signs a user in through Device and saves Gestion and Fotografias
 * records with the Parse SDK. Only then does it call openVisits, and it asserts on the rows, the
 * empty view or the detail fields. Activities started by a click are read from the shadow and
 * built by hand. Device.idle is called after steps that post work, before views are inspected.
 */
package com.mellalix.asesor;

import static com.mellalix.asesor.Device.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.hootsuite.nachos.NachoTextView;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.common.DialogUtils;
import omari.hamza.storyview.StoryView;

@RunWith(RobolectricTestRunner.class)
public class VisitsTest {

    /**
     * Launches through Device, opens the start drawer and clicks its lista_visitas item, then
     * calls idle(0). The same drawer activity is returned, as it hosts the visits list.
     */
    private static Activity openVisits() {
        Activity drawer = Device.launch();
        ((DrawerLayout) drawer.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        drawer.findViewById(R.id.lista_visitas).performClick();
        idle(0);
        return drawer;
    }

    /**
     * Saves a Gestion record for the user, dated today by DialogUtils.currentDate, with fixed
     * check-in and check-out times, order V-9 and amount $350. The client name is also stored as
     * Descripcion. The detail assertions match these exact strings.
     */
    private static ParseObject visit(ParseUser user, String client, String gestion) throws Exception {
        ParseObject visit = new ParseObject("Gestion");
        visit.put("Usuario", user);
        visit.put("Cliente", client);
        visit.put("Descripcion", client);
        visit.put("Gestion", gestion);
        visit.put("checkIn_Fecha", DialogUtils.currentDate());
        visit.put("hora_checkIn", "09:00");
        visit.put("hora_checkOut", "09:30");
        visit.put("NumOrden", "V-9");
        visit.put("Monto_Desc", "$350");
        visit.save();
        return visit;
    }

    /**
     * The file is saved on its own before any record refers to it.
     */
    private static ParseFile png() throws Exception {
        ParseFile file = new ParseFile("foto.png", Device.photo());
        file.save();
        return file;
    }

    @Test
    public void todaysVisitsListWithNoDetailForLunchAndTheClientDetailWithItsPhotos() throws Exception {
        ParseUser user = Device.signedIn("ana@example.com", "ana lópez", "Zona Sur", true);
        user.put("foto", png());
        user.save();
        ParseObject sale = visit(user, "Tienda Sol", "Venta");
        // Detalle and a Firma file are added after visit has already saved the record, so it is
        // saved a second time.
        sale.put("Detalle", "Pedido semanal");
        sale.put("Firma", png());
        sale.save();
        // The empty client with gestion almuerzo is the row the list shows as "Almuerzo", at index
        // 1.
        visit(user, "", "almuerzo");
        // The photo links to the sale through visita and to the user through Usuario; it is the
        // single row expected later in rvFotografias.
        ParseObject photo = new ParseObject("Fotografias");
        photo.put("foto", png());
        photo.put("visita", sale);
        photo.put("Usuario", user);
        photo.save();

        Activity drawer = openVisits();
        ViewGroup rows = drawer.findViewById(R.id.rvVisitas);
        // Two rows: the sale at index 0 and the lunch at index 1, as the clicks below assume.
        assertEquals(2, rows.getChildCount());
        assertEquals("Almuerzo", ((TextView) rows.getChildAt(1).findViewById(R.id.tvNombreClienteVisita)).getText().toString());
        // The lunch row's click is checked only for the sin_detalle toast.
        rows.getChildAt(1).performClick();
        assertEquals(drawer.getString(R.string.sin_detalle), ShadowToast.getTextOfLatestToast());

        rows.getChildAt(0).performClick();
        // The intent from the sale row's click is handed to a freshly built VisitasDetalle.
        Intent detail = shadowOf(drawer).getNextStartedActivity();
        VisitasDetalle screen = Robolectric.buildActivity(VisitasDetalle.class, detail).setup().get();
        idle(0);
        assertEquals("Tienda Sol", ((TextView) screen.findViewById(R.id.txtNombreCliente)).getText().toString());
        assertEquals("V-9", ((EditText) screen.findViewById(R.id.NumOrdenEntrega)).getText().toString());
        assertEquals("$350", ((EditText) screen.findViewById(R.id.etMontoCompra)).getText().toString());
        // The Gestion value "Venta" comes back as exactly one chip.
        assertEquals(Collections.singletonList("Venta"), ((NachoTextView) screen.findViewById(R.id.edOpcionesVisitas)).getChipValues());
        assertEquals("Pedido semanal", ((EditText) screen.findViewById(R.id.etDetalleActividad)).getText().toString());
        // The saved Firma file must end up as the signature view's drawable.
        assertNotNull(((android.widget.ImageView) screen.findViewById(R.id.signature)).getDrawable());

        ViewGroup photos = screen.findViewById(R.id.rvFotografias);
        assertEquals(1, photos.getChildCount());
        ((ViewGroup) photos.getChildAt(0)).getChildAt(0).performClick();
        idle(0);
        DialogFragment story = (DialogFragment) screen.getFragmentManager().findFragmentByTag(StoryView.TAG);
        assertTrue(story.getDialog().isShowing());
    }

    @Test
    public void noVisitsYetShowsTheEmptyView() throws Exception {
        Device.signedIn("ana@example.com", "ana lópez", "Zona Sur", true);
        Activity drawer = openVisits();
        // With no Gestion records the empty view is visible and the progress view is gone.
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.ltEmpty).getVisibility());
        assertEquals(View.GONE, drawer.findViewById(R.id.progressVisita).getVisibility());
    }

    @Test
    public void aVisitWithAnOrderAndNoAmountShowsTheOrderAlone() throws Exception {
        ParseUser user = Device.signedIn("ana@example.com", "ana lópez", "Zona Sur", true);
        // Built inline rather than with visit, so it has an order number but no Monto_Desc and no
        // check-in or check-out times.
        ParseObject order = new ParseObject("Gestion");
        order.put("Usuario", user);
        order.put("Cliente", "Tienda Luna");
        order.put("Descripcion", "Tienda Luna");
        order.put("Gestion", "Venta");
        order.put("checkIn_Fecha", DialogUtils.currentDate());
        order.put("NumOrden", "V-10");
        order.save();

        Activity drawer = openVisits();
        ((ViewGroup) drawer.findViewById(R.id.rvVisitas)).getChildAt(0).performClick();
        VisitasDetalle screen = Robolectric.buildActivity(VisitasDetalle.class, shadowOf(drawer).getNextStartedActivity()).setup().get();
        assertEquals("V-10", ((EditText) screen.findViewById(R.id.NumOrdenEntrega)).getText().toString());
        // With no Monto_Desc the amount field is gone, while the order field still shows V-10.
        assertEquals(View.GONE, screen.findViewById(R.id.etMontoCompra).getVisibility());
    }
}
