/*
 * Robolectric tests for the visit form activity FormularioVisita, reached the way a user reaches
 * it from the day screen. Setup signs a user in, pins a client and one earlier-photo record,
 * checks in at the client from the day screen's map, checks out, and builds the form from the
 * intent that check-out started. Each test then drives the form through its views and dialogs with
 * small helpers: choosing activities from a dialog list, feeding a calendar day, drawing a
 * signature and reading field errors. It then checks the Parse objects the form writes, found
 * either by query or in the local datastore. The tests call idle(0) after clicks that post work,
 * before reading dialogs, toasts or saved rows.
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
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.hootsuite.nachos.NachoTextView;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import app.common.DialogUtils;

@RunWith(RobolectricTestRunner.class)
public class FormTest {

    private ParseUser user;
    private ParseObject client;
    /**
     * Activity returned by Device.launch; its fragment host holds the day screen, and its shadow's
     * started-activity queue yields the form's intent.
     */
    private Activity drawer;
    private Intent formIntent;
    /**
     * Form under test, built from the intent check-out started, so it receives whatever extras the
     * day screen put in that intent.
     */
    private FormularioVisita form;

    /** The day screen's client check-in, then its check-out opens the form. */
    @Before
    public void openTheFormFromTheDayScreen() throws Exception {
        // The client's stored point below differs from this position by only 0.0001 degrees on
        // each axis.
        Device.locatedAt(19.43, -99.13);
        user = Device.signedIn("ana@example.com", "ana lópez", "Zona Sur", true);
        client = new ParseObject("Clientes");
        client.put("Nombre", "Tienda Sol");
        client.put("Direccion", "Calle 1");
        client.put("Usuario", user);
        client.put("Ubicacion", new ParseGeoPoint(19.4301, -99.1301));
        // The client is pinned locally rather than saved; the check-in below uses the last marker
        // on the day map.
        client.pin();
        // One earlier-photo record that points at a real PNG on disk; the form offers it on open,
        // and a finished save leaves no such record pinned.
        ParseObject earlier = new ParseObject("FotografiasPrevias");
        earlier.put("foto", Uri.fromFile(image("antes.png")).toString());
        earlier.pin();

        drawer = Device.launch();
        drawer.findViewById(R.id.visitaCliente).performClick();
        idle(0);
        // The day screen sits two managers deep: the activity's nav host fragment, then that
        // fragment's child manager under the same id.
        RegistroActivityFragment day = (RegistroActivityFragment) drawer.getFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_main).getChildFragmentManager().findFragmentById(R.id.nav_host_fragment_main);
        // The newest marker is taken as the client's; tapping it at its own position opens the
        // check-in dialog, which its positive button confirms.
        Marker marker = day.map.markers.get(day.map.markers.size() - 1);
        day.map.tap(marker.getPosition(), marker);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        // Check-out starts an activity instead of returning one, so the intent is taken from the
        // shadow and built with setup, which runs the form from create through resume.
        drawer.findViewById(R.id.visitaClienteOut).performClick();
        formIntent = shadowOf(drawer).getNextStartedActivity();
        form = Robolectric.buildActivity(FormularioVisita.class, formIntent).setup().get();
        idle(0);
    }

    /**
     * Writes a PNG from Device.writePhoto into the app cache under the given name and returns the
     * file, so URIs built from it point at a readable image; an existing file of that name is
     * overwritten.
     */
    private static File image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Device.writePhoto(out);
        }
        return file;
    }

    /**
     * Opens the activity chooser and clicks the dialog row at the name's index in
     * form.actividades, so that list and the dialog rows must be in the same order. An unknown
     * name gives index -1, getChildAt returns null and the click throws.
     */
    private void pickActivity(String name) {
        form.findViewById(R.id.imOpcionesVisitas).performClick();
        ViewGroup rows = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rvActividades);
        rows.getChildAt(form.actividades.indexOf(name)).performClick();
    }

    /** A day tapped on the calendar reaches its listener. */
    private static void pickDate(CalendarView calendar, int year, int month, int day) throws Exception {
        // CalendarView keeps its date listener in a private delegate, so the delegate is read by
        // reflection. The delegate's class and its superclasses are then searched for a field of
        // the listener type, and that listener is called directly as a tap would call it. The
        // month is zero-based, so 2027, 0, 20 means 20 January 2027.
        java.lang.reflect.Field delegateField = CalendarView.class.getDeclaredField("mDelegate");
        delegateField.setAccessible(true);
        Object delegate = delegateField.get(calendar);
        java.lang.reflect.Field listenerField = null;
        // If no class in the chain declares such a field, the walk reaches Object, whose
        // superclass is null, and the next getDeclaredFields call throws.
        for (Class<?> type = delegate.getClass(); listenerField == null; type = type.getSuperclass()) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                if (field.getType() == CalendarView.OnDateChangeListener.class) {
                    listenerField = field;
                }
            }
        }
        listenerField.setAccessible(true);
        ((CalendarView.OnDateChangeListener) listenerField.get(delegate)).onSelectedDayChange(calendar, year, month, day);
    }

    /**
     * Draws one stroke on the signature pad: down at (10,10), move to (60,40), then up at (90,50).
     * All three events share the same down time and follow each other at 10 ms intervals. After
     * the stroke the form is expected to hold a saved signature file.
     */
    private void sign() {
        View pad = form.findViewById(R.id.signature_pad);
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 90, 50, 0));
        idle(0);
    }

    /**
     * Returns the error text on the view, or null when no error is shown, so tests can compare it
     * directly with a string resource.
     */
    private String error(int id) {
        CharSequence error = ((TextView) form.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void formShowsTheClientAndOffersTheEarlierPhotos() {
        assertEquals("Tienda Sol", ((TextView) form.findViewById(R.id.txtNombreCliente)).getText().toString());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(form.getString(R.string.titulo_fotos_pre), shadowOf(offer).getTitle().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(1, ((ViewGroup) form.findViewById(R.id.rvFotografias)).getChildCount());
    }

    @Test
    public void activitiesAreLimitedToTwoClosedClearsTheOthersAndSectionsFollowTheChips() throws Exception {
        pickActivity("Venta");
        pickActivity("Entrega");
        assertEquals(Arrays.asList("Venta", "Entrega"), ((NachoTextView) form.findViewById(R.id.edOpcionesVisitas)).getChipValues());
        assertEquals(View.VISIBLE, form.findViewById(R.id.LLmontoVenta).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.LLmontoOrdenEntrega).getVisibility());
        pickActivity("Cobro");
        assertEquals(form.getString(R.string.maximo_dos_opciones), ShadowToast.getTextOfLatestToast());

        NachoTextView chips = form.findViewById(R.id.edOpcionesVisitas);
        long now = SystemClock.uptimeMillis();
        // A touch-up 2 px inside the text's padding lands on the first chip; the test expects it
        // removed, leaving only Entrega and hiding the sale section.
        chips.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, chips.getTotalPaddingLeft() + 2, chips.getTotalPaddingTop() + 2, 0));
        assertEquals(Arrays.asList("Entrega"), chips.getChipValues());
        assertEquals(View.GONE, form.findViewById(R.id.LLmontoVenta).getVisibility());

        pickActivity("Cliente cerrado");
        assertEquals(Arrays.asList("Cliente cerrado"), chips.getChipValues());
        assertEquals(View.GONE, form.findViewById(R.id.LLmontoOrdenEntrega).getVisibility());
        form.findViewById(R.id.imOpcionesVisitas).performClick();
        assertEquals(form.getString(R.string.elimine_cliente_cerrado), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveChecksTheFieldsThenWritesTheCheckOutAndReturnsToTheDay() throws Exception {
        Button save = form.findViewById(R.id.btnSaveVisita);
        // With no activity chosen, the chip field gets the required-field error and nothing is
        // written.
        save.performClick();
        assertEquals(form.getString(R.string.campo_requerido), error(R.id.edOpcionesVisitas));

        pickActivity("Entrega");
        // A delivery needs an order number, and then a signature; each missing piece stops the
        // save with its own error or toast.
        save.performClick();
        assertEquals(form.getString(R.string.campo_requerido), error(R.id.NumOrdenEntrega));
        ((EditText) form.findViewById(R.id.NumOrdenEntrega)).setText("A-17");
        save.performClick();
        assertEquals(form.getString(R.string.entregas_firma), ShadowToast.getTextOfLatestToast());

        sign();
        assertNotNull(form.firmaFile);
        assertTrue(form.openVisitViewModel.signatureSaved.getValue());

        // A sale with amount 350 is added alongside the delivery, so one save must write two
        // Gestion rows.
        pickActivity("Venta");
        ((EditText) form.findViewById(R.id.etMontoVenta)).setText("350");
        ((EditText) form.findViewById(R.id.NumOrdenVenta)).setText("V-9");
        save.performClick();
        idle(0);

        // The query result order is not relied on; each row is identified by its Gestion value
        // before its fields are checked.
        List<ParseObject> closed = new ParseQuery<>("Gestion").whereEqualTo("Cliente", "Tienda Sol").find();
        assertEquals(2, closed.size());
        ParseObject delivery = closed.get(0).getString("Gestion").equals("Entrega") ? closed.get(0) : closed.get(1);
        ParseObject sale = delivery == closed.get(0) ? closed.get(1) : closed.get(0);
        assertEquals("A-17", delivery.getString("NumOrden"));
        assertEquals(form.firmaFile, delivery.getParseFile("Firma"));
        assertEquals(DialogUtils.currentDate(), delivery.getString("checkOut_Fecha"));
        // The typed amount 350 is stored with a dollar sign in front, as "$350".
        assertEquals("$350", sale.getString("Monto_Desc"));
        assertEquals("Venta", sale.getString("Gestion"));
        // After saving, the pinned visit state no longer has an open visit, the earlier-photo
        // records are gone, and the form finishes with RESULT_OK.
        assertFalse(new ParseQuery<>("EstadoVisita").fromLocalDatastore().whereEqualTo("User", user).getFirst().getBoolean("visitaAbierta"));
        assertTrue(new ParseQuery<>("FotografiasPrevias").fromLocalDatastore().find().isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
    }

    @Test
    public void photosUploadAndTheSaveButtonWaitsForThem() throws Exception {
        // Declining the earlier-photo offer leaves the photo list empty.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        form.findViewById(R.id.btnAddPics).performClick();
        // The negative choice of the add-pictures dialog, after permissions are granted, is
        // expected to start the Matisse picker.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        Device.answerPermissions(form, true);
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());

        ArrayList<Uri> picked = new ArrayList<>(Arrays.asList(Uri.fromFile(image("foto.png")), Uri.fromFile(image("otra.png"))));
        // The selection comes back under the picker's result key. While the two photos are being
        // processed, the save button reads procesando and ignores clicks. It reads enviar again
        // once the looper has run.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", picked));
        Button save = form.findViewById(R.id.btnSaveVisita);
        assertEquals(form.getString(R.string.procesando), save.getText().toString());
        assertFalse(save.isClickable());
        idle(0);
        assertEquals(form.getString(R.string.enviar), save.getText().toString());
        assertEquals(2, form.photoAdapter.photos.size());
        ((ViewGroup) form.findViewById(R.id.rvFotografias)).getChildAt(0).findViewById(R.id.btnDelete).performClick();
        idle(0);
        assertEquals(1, form.photoAdapter.photos.size());

        // Otro and Entrega make two visits, and the one remaining photo is saved once for each of
        // them. The first Fotografias row points at the Otro visit and the second at the delivery.
        pickActivity("Otro");
        pickActivity("Entrega");
        ((EditText) form.findViewById(R.id.NumOrdenEntrega)).setText("A-17");
        sign();
        save.performClick();
        idle(0);
        List<ParseObject> fotos = new ParseQuery<>("Fotografias").find();
        assertEquals(2, fotos.size());
        assertEquals("Otro", fotos.get(0).getParseObject("visita").getString("Gestion"));
        ParseObject delivery = fotos.get(1).getParseObject("visita");
        assertEquals("Entrega", delivery.getString("Gestion"));
        // Opening the saved delivery in the detail screen shows its order number, which checks
        // that the visit reads back.
        VisitasDetalle detail = Robolectric.buildActivity(VisitasDetalle.class,
                new Intent(form, VisitasDetalle.class).putExtra("visita", delivery)).setup().get();
        assertEquals("A-17", ((EditText) detail.findViewById(R.id.NumOrdenEntrega)).getText().toString());
    }

    @Test
    public void aPhotoThatCantBeReadOrSavedIsShownAndTheVisitWaitsUntilItIsRemoved() throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        Button save = form.findViewById(R.id.btnSaveVisita);
        ViewGroup rows = form.findViewById(R.id.rvFotografias);
        for (boolean failing : new boolean[]{false, true}) {
            if (failing) {
                Device.failUploads();
            }
            form.findViewById(R.id.btnAddPics).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle(0);
            if (!failing) {
                // Permissions are answered only on the first pass; on the second pass the picker
                // is expected to start without asking again.
                Device.answerPermissions(form, true);
            }
            Uri first = failing ? Uri.fromFile(image("otra.png")) : Uri.fromFile(new File(form.getCacheDir(), "borrada.png"));
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                    .putParcelableArrayListExtra("extra_result_selection", new ArrayList<>(Arrays.asList(first, Uri.fromFile(image("foto.png"))))));
            idle(0);
            // In both passes the error toast appears, the save button stays on procesando, and the
            // failed first row shows its delete button.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith(form.getString(R.string.error)));
            assertEquals(form.getString(R.string.procesando), save.getText().toString());
            assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.btnDelete).getVisibility());
            if (!failing) {
                rows.getChildAt(0).findViewById(R.id.btnDelete).performClick();
                idle(0);
                assertEquals(form.getString(R.string.enviar), save.getText().toString());
                assertEquals(1, form.photoAdapter.photos.size());
            }
        }
        assertEquals(0, form.photoAdapter.photos.size());
    }

    @Test
    public void notesOfTheDayFillTheDetailOrSayThereAreNone() {
        form.findViewById(R.id.imNotas).performClick();
        idle(0);
        assertEquals(form.getString(R.string.sin_notas_titulo), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        ParseObject note = new ParseObject("Notas");
        note.put("nota", "Pedir pago");
        note.pin();
        form.findViewById(R.id.imNotas).performClick();
        idle(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("Pedir pago", ((EditText) form.findViewById(R.id.etDetalleActividad)).getText().toString());
    }

    @Test
    public void nextVisitIsScheduledOnceForTheDatePicked() throws Exception {
        form.findViewById(R.id.tvCalendario).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.programarSeccion).getVisibility());
        form.findViewById(R.id.btnSavePlan).performClick();
        assertEquals(form.getString(R.string.elegir_fecha), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        CalendarView calendar = form.findViewById(R.id.CalenarioProgramar);
        pickDate(calendar, 2027, 0, 20);
        form.findViewById(R.id.btnSavePlan).performClick();
        idle(0);
        ParseObject rutero = new ParseQuery<>("Rutero").getFirst();
        assertEquals("20-01-2027", rutero.getString("checkIn_Fecha"));
        assertEquals(client, rutero.getParseObject("ClientePointer"));
        assertEquals(form.getString(R.string.guardado_exito), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        form.findViewById(R.id.btnSavePlan).performClick();
        idle(0);
        assertEquals(1, new ParseQuery<>("Rutero").count());
    }
}
