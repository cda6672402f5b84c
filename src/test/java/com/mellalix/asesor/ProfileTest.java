/*
 * Robolectric tests for the profile screen opened from the drawer. Each test signs a user in with
 * phone, address and a profile photo. It may also save Gestion and Rutero rows dated today or a
 * year back, then launches the drawer and opens the profile. The tests check the personal fields
 * and the figures built from today's rows, and a zone change that rewrites the user, the
 * installation and the user's clients. They also check a gallery photo passed through the crop
 * activity, both with working uploads and with failing ones.
 */
package com.mellalix.asesor;

import static com.mellalix.asesor.Device.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.parse.ParseFile;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private ParseUser user;

    /** A signed-in adviser with a photo opens "my profile" from the drawer. */
    private Activity openProfile() throws Exception {
        ((DrawerLayout) drawer.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        // The drawer is opened first so that the profile menu item is reachable before it is
        // clicked.
        drawer.findViewById(R.id.mi_perfil).performClick();
        idle(0);
        return drawer;
    }

    /**
     * Set by Device.launch in each test before openProfile, which reads this field.
     */
    private Activity drawer;

    /**
     * Adds phone, address and a photo built from Device.photo to the user and saves it, so every
     * profile field has a value and the photo URL can be compared later.
     */
    private void signIn() throws Exception {
        user = Device.signedIn("ana@example.com", "ana lópez", "Zona Sur", true);
        user.put("telefono", "5512345678");
        user.put("domicilio", "Av. Reforma 10");
        user.put("foto", new ParseFile("perfil.png", Device.photo()));
        user.save();
    }

    private static String text(Activity drawer, int id) {
        return ((TextView) drawer.findViewById(id)).getText().toString();
    }

    private void row(String className, String gestion) throws Exception {
        row(className, gestion, 0);
    }

    /** A row checked in this day, or this day some years back. */
    private void row(String className, String gestion, int yearsBack) throws Exception {
        // Dates use the dd-MM-yyyy form. Rutero rows name the user under UsuarioPointer and the
        // other classes under Usuario. A yearsBack of 1 gives the same day one year earlier.
        ParseObject row = new ParseObject(className);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, -yearsBack);
        row.put("checkIn_Fecha", new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(day.getTime()));
        row.put(className.equals("Rutero") ? "UsuarioPointer" : "Usuario", ParseUser.getCurrentUser());
        row.put("Gestion", gestion);
        row.save();
    }

    @Test
    public void profileShowsTheUserAndTheMonthsFigures() throws Exception {
        signIn();
        for (int i = 0; i < 4; i++) {
            row("Rutero", "");
        }
        row("Gestion", "Venta");
        row("Gestion", "Venta");
        row("Gestion", "Cobro");
        row("Rutero", "", 1);
        row("Gestion", "Venta", 1);
        row("Gestion", "Cobro", 1);
        drawer = Device.launch();
        openProfile();

        assertEquals("Ana lópez", text(drawer, R.id.txtNombre));
        assertEquals("ana@example.com", text(drawer, R.id.txtEmailInfo));
        assertEquals("5512345678", text(drawer, R.id.txtTelefono));
        assertEquals("Av. Reforma 10", text(drawer, R.id.txtDomicilio));
        assertEquals("Zona Sur", text(drawer, R.id.txtCiudad));
        assertEquals("4", text(drawer, R.id.tvPlaneados));
        assertEquals("2", text(drawer, R.id.tvClientesAtendidos));
        assertEquals("3", text(drawer, R.id.tvVisitados));
        assertEquals("75%", text(drawer, R.id.tvEficiencia));
        assertEquals("2", text(drawer, R.id.tvClientesImproductivos));
        assertEquals("50%", text(drawer, R.id.tvEfectividadCompra));
        assertEquals("75%", ((PieChart) drawer.findViewById(R.id.pieChartRend)).getCenterText().toString());
        assertEquals("50%", ((PieChart) drawer.findViewById(R.id.pieChartCober)).getCenterText().toString());
    }

    @Test
    public void aNewZoneUpdatesTheUserTheInstallationAndEveryClient() throws Exception {
        signIn();
        ParseObject local = new ParseObject("Clientes");
        local.put("Usuario", user);
        local.put("Zona", "Zona Sur");
        local.pin();
        ParseObject remote = new ParseObject("Clientes");
        remote.put("Usuario", user);
        remote.put("Zona", "Zona Sur");
        remote.save();
        drawer = Device.launch();
        openProfile();

        // Editing shows the edit section; the third row of the zone list is expected to be Zona
        // Centro, which also updates the city text at once.
        drawer.findViewById(R.id.btnEditar).performClick();
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.llEditar).getVisibility());
        drawer.findViewById(R.id.etZona).performClick();
        ViewGroup zones = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rvCate);
        zones.getChildAt(2).performClick();
        assertEquals("Zona Centro", text(drawer, R.id.txtCiudad));
        drawer.findViewById(R.id.btnGuardar).performClick();
        idle(0);

        // The new zone must reach the saved user, the current installation, the pinned client
        // instance itself and the client saved on the server.
        assertEquals("Zona Centro", new ParseQuery<>("_User").get(user.getObjectId()).getString("Ciudad"));
        assertEquals("Zona Centro", ParseInstallation.getCurrentInstallation().getString("Ciudad"));
        assertEquals("Zona Centro", local.getString("Zona"));
        assertEquals("Zona Centro", new ParseQuery<>("Clientes").get(remote.getObjectId()).getString("Zona"));
        assertEquals(drawer.getString(R.string.cambio_realizado_exitoso),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /**
     * Grants camera and storage and opens the profile. Item 1 of the photo dialog starts the
     * gallery, and a PNG written to the cache is returned as its result. The crop activity this
     * starts is then built, and its real result is fed back to the drawer.
     */
    private void cropAGalleryPhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        drawer = Device.launch();
        openProfile();

        drawer.findViewById(R.id.imProfile).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent gallery = shadowOf(drawer).getNextStartedActivity();
        File picked = new File(drawer.getCacheDir(), "nueva.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Device.writePhoto(out);
        }
        shadowOf(drawer).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(drawer).getNextStartedActivity();
        // The crop activity is actually run, so the result code and intent passed back are the
        // ones it produced.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(drawer).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle(0);
    }

    @Test
    public void aCroppedGalleryPhotoReplacesTheProfilePhoto() throws Exception {
        signIn();
        String before = user.getParseFile("foto").getUrl();
        cropAGalleryPhoto();

        ParseFile now = new ParseQuery<>("_User").get(user.getObjectId()).getParseFile("foto");
        // The stored photo gets a new URL, and its centre, as read by Device.centreOf, equals
        // Device.PHOTO; the progress view is hidden again.
        assertNotEquals(before, now.getUrl());
        assertEquals(Device.PHOTO, Device.centreOf(now));
        assertEquals(View.GONE, drawer.findViewById(R.id.fotoProgress).getVisibility());
    }

    @Test
    public void aFailedPhotoUploadIsShownAndKeepsTheOldPhoto() throws Exception {
        signIn();
        String before = user.getParseFile("foto").getUrl();
        // Uploads are made to fail before cropping. The old URL stays on the user, the progress
        // view is hidden and an error toast is shown.
        Device.failUploads();
        cropAGalleryPhoto();

        assertEquals(before, new ParseQuery<>("_User").get(user.getObjectId()).getParseFile("foto").getUrl());
        assertEquals(View.GONE, drawer.findViewById(R.id.fotoProgress).getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(drawer.getString(R.string.error)));
    }
}
