/*
 * Drives the sign-up screen of MainActivity end to end under Robolectric. Each test starts on the
 * register screen with the device placed at 19.43, -99.13 and the geocoder shadow reset. Helpers
 * chain the real flows: pickPhoto goes through the source dialog, a gallery result and the
 * cropper; crop feeds CropImageActivity's answer back; pickAddress runs PlacePickerActivity; and
 * fillForm types valid values into the remaining fields. Tests then press btnSignUP and check the
 * saved ParseUser, the installation, the local datastore, toasts and field errors. Geocoding comes
 * from FixedGeocoder's static address list, which tests replace or clear before a lookup.
 */
package com.mellalix.asesor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.mellalix.asesor.Device.PHOTO;
import static com.mellalix.asesor.Device.centreOf;
import static com.mellalix.asesor.Device.idle;
import static com.mellalix.asesor.Device.nextScreen;
import static com.mellalix.asesor.Device.writePhoto;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.hootsuite.nachos.NachoTextView;
import com.parse.ParseGeoPoint;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FixedGeocoder.class)
public class RegisterTest {

    private MainActivity activity;
    private Application app;

    @Before
    public void openTheRegisterScreen() {
        app = RuntimeEnvironment.getApplication();
        Device.locatedAt(19.43, -99.13);
        // FixedGeocoder keeps its addresses in static state, so it is reset before each test or
        // one test's addresses would leak into the next.
        FixedGeocoder.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1100);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the error text as a String, or null when the view shows none, so assertEquals can
     * compare it with a resource string.
     */
    private String error(int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Profile photo from the gallery: source dialog, picked image, cropper, upload. */
    private void pickPhoto() throws Exception {
        // Granting camera and storage first skips the explanation dialog that an ungranted click
        // shows (see the permission test), so the click opens the source dialog directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.PictureProfile).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the source dialog leads to the gallery chooser, as the assert below shows;
        // item 0 is the camera, used in the permission test.
        shadowOf(dialog).clickOnItem(1);
        Intent gallery = nextScreen(activity);
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());

        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            writePhoto(out);
        }
        // The gallery answer carries the written file's URI as its data, which the screen passes
        // on to the cropper requested next.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        crop();
    }

    /** The cropper takes the photo that the register screen hands it and answers with its crop. */
    private void crop() {
        Intent crop = nextScreen(activity);
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The cropper is built from the very intent the register screen started, and its result
        // code and intent are handed back as the answer to that request.
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle(0);
        // A hidden progress bar and a clickable sign-up button show that the upload step has
        // ended; this holds even when the upload fails, which the failed-upload test relies on.
        assertEquals(View.GONE, activity.findViewById(R.id.progressPic).getVisibility());
        assertTrue(activity.findViewById(R.id.btnSignUP).isClickable());
    }

    /** Address from the map picker: it opens on the device's location and returns that point. */
    private void pickAddress() {
        // The list is cleared so the lookup returns only this address; it has no coordinates, and
        // the point the picker returns is the device location set in the setup.
        FixedGeocoder.addresses.clear();
        Address address = new Address(Locale.getDefault());
        address.setFeatureName("Av. Reforma 10");
        address.setLocality("Ciudad de México");
        address.setAdminArea("CDMX");
        address.setCountryName("México");
        FixedGeocoder.addresses.add(address);
        activity.findViewById(R.id.imDomicilio).performClick();
        Intent pick = nextScreen(activity);
        Activity picker = Robolectric.buildActivity(PlacePickerActivity.class, pick).setup().get();
        idle(100);
        picker.findViewById(R.id.fabSelect).performClick();
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Fills every field except the address with valid values, with matching passwords and the
     * privacy box checked, so a test changes only the field it checks.
     */
    private void fillForm(String email) {
        type(R.id.edName, "Ana López");
        type(R.id.edEmail, email);
        type(R.id.edMovil, "5512345678");
        ((NachoTextView) activity.findViewById(R.id.edZonas)).setText(Collections.singletonList("Zona Sur"));
        type(R.id.edPassword, "Secreta1");
        type(R.id.edConfirmPassword, "Secreta1");
        ((android.widget.CheckBox) activity.findViewById(R.id.cbPrivacidad)).setChecked(true);
    }

    @Test
    public void signUpCreatesTheUserAndOpensTheDrawer() throws Exception {
        pickPhoto();
        pickAddress();
        // The address line is feature name, locality, admin area and country joined with commas,
        // taken from the one address pickAddress planted.
        assertEquals("Av. Reforma 10, Ciudad de México, CDMX, México", ((EditText) activity.findViewById(R.id.edDireccion)).getText().toString());
        // Mixed case is used so the asserts below show the email is stored exactly as typed.
        fillForm("Ana@Example.com");
        activity.findViewById(R.id.btnSignUP).performClick();
        idle(3100);

        ParseUser user = ParseUser.getCurrentUser();
        assertEquals("Ana@Example.com", user.getUsername());
        assertEquals("Ana@Example.com", user.getEmail());
        assertEquals("Ana López", user.getString("nombre"));
        assertEquals("5512345678", user.getString("telefono"));
        assertEquals("ACTIVO", user.getString("Estado"));
        assertEquals("Zona Sur", user.getString("Ciudad"));
        // Both geo fields equal the 19.43, -99.13 given to Device.locatedAt, which is the point
        // the picker returned.
        assertEquals(new ParseGeoPoint(19.43, -99.13), user.getParseGeoPoint("domicilioLOC"));
        assertEquals(new ParseGeoPoint(19.43, -99.13), user.getParseGeoPoint("location"));
        assertEquals(PHOTO, centreOf(user.getParseFile("foto")));
        // The upload is named perfil.png whatever the picked file was called (picked.png here).
        assertEquals("perfil.png", user.getParseFile("foto").getName());
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        assertEquals(user, installation.get("user"));
        assertEquals("Zona Sur", installation.getString("Ciudad"));
        assertEquals(Collections.singletonList("Asesor"), installation.getList("channels"));
        // The Estado record is read from the local datastore and found through its User field
        // pointing at the new user.
        ParseObject state = new ParseQuery<>("Estado").fromLocalDatastore().whereEqualTo("User", user).getFirst();
        assertTrue(state.getBoolean("activo"));
        Intent drawer = nextScreen(activity);
        assertEquals("com.mellalix.asesor.MainActivityDrawer", drawer.getComponent().getClassName());
        // The register activity finishes once the drawer has been started.
        assertTrue(activity.isFinishing());
        Activity opened = Robolectric.buildActivity(Device.classOf(drawer), drawer).setup().get();
        idle(100);
        android.widget.ImageView header = opened.findViewById(R.id.nav_view).findViewById(R.id.imProfile);
        // The drawer header shows the same photo, so the uploaded file is what the next screen
        // loads.
        assertEquals(PHOTO, centreOf(((android.graphics.drawable.BitmapDrawable) header.getDrawable()).getBitmap()));
    }

    @Test
    public void eachMissingOrWrongFieldShowsItsMessage() throws Exception {
        // Checks run in a fixed order; each press below fixes the previous fault so the next check
        // is reached, beginning with the missing photo reported as a toast.
        activity.findViewById(R.id.btnSignUP).performClick();
        assertEquals(activity.getString(R.string.falta_foto_perfil), ShadowToast.getTextOfLatestToast());

        pickPhoto();
        activity.findViewById(R.id.btnSignUP).performClick();
        assertEquals(activity.getString(R.string.campo_requerido), error(R.id.edName));

        fillForm("ana-at-example");
        // The address is typed rather than picked; the last press shows that this text alone still
        // leaves the address marked as required.
        type(R.id.edDireccion, "Av. Reforma 10");
        activity.findViewById(R.id.btnSignUP).performClick();
        assertEquals(activity.getString(R.string.mail_ivalido), error(R.id.edEmail));

        type(R.id.edEmail, "ana@example.com");
        type(R.id.edConfirmPassword, "Otra");
        activity.findViewById(R.id.btnSignUP).performClick();
        // A password mismatch is reported on the password field, not on the confirmation.
        assertEquals(activity.getString(R.string.pass_no_coinciden), error(R.id.edPassword));

        type(R.id.edConfirmPassword, "Secreta1");
        ((android.widget.CheckBox) activity.findViewById(R.id.cbPrivacidad)).setChecked(false);
        activity.findViewById(R.id.btnSignUP).performClick();
        assertEquals(activity.getString(R.string.error_message_privacidad), error(R.id.cbPrivacidad));

        ((android.widget.CheckBox) activity.findViewById(R.id.cbPrivacidad)).setChecked(true);
        activity.findViewById(R.id.btnSignUP).performClick();
        assertEquals(activity.getString(R.string.campo_requerido), error(R.id.edDireccion));
        idle(3100);
        // No press passed every check, so after waiting no user is signed in.
        assertNull(ParseUser.getCurrentUser());
    }

    @Test
    public void backingOutOfTheGalleryOrAFailedUploadLeavesNoPhoto() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.PictureProfile).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Cancelling the gallery must not start the cropper, so no further screen follows.
        shadowOf(activity).receiveResult(nextScreen(activity), Activity.RESULT_CANCELED, null);
        assertNull(nextScreen(activity));

        // With uploads failing, pickPhoto still completes, because crop only checks that the
        // progress bar is gone and the button is clickable.
        Device.failUploads();
        pickPhoto();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.error)));
        activity.findViewById(R.id.btnSignUP).performClick();
        // The failed upload leaves the screen without a photo, so sign-up is refused just as at
        // the start.
        assertEquals(activity.getString(R.string.falta_foto_perfil), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void takenEmailShowsTheFailure() throws Exception {
        // An account with this email already exists but no one is signed in, so the sign-up below
        // collides with it.
        Device.signedIn("ana@example.com", "ana", "Zona Sur", true);
        ParseUser.logOut();

        pickPhoto();
        pickAddress();
        fillForm("ana@example.com");
        activity.findViewById(R.id.btnSignUP).performClick();
        idle(3100);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No Registrado: "));
        assertNull(ParseUser.getCurrentUser());
        // After the failure the signup form stays on screen and no user is signed in.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.signup).getVisibility());
    }

    @Test
    public void zonesDialogSetsTheChipAndATappedChipIsEdited() {
        activity.findViewById(R.id.imListaZonas).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        android.view.ViewGroup rows = dialog.findViewById(R.id.rvCate);
        // The dialog lists five zones; tapping the row at index 2 must leave Zona Centro as the
        // only chip and close the dialog.
        assertEquals(5, rows.getChildCount());
        rows.getChildAt(2).performClick();
        NachoTextView zones = activity.findViewById(R.id.edZonas);
        assertEquals(Collections.singletonList("Zona Centro"), zones.getChipValues());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void privacyPolicyShowsAndAlreadyAUserGoesToLogin() {
        activity.findViewById(R.id.politicas).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.politivas_privacidad), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(!dialog.isShowing());

        activity.findViewById(R.id.txtYaUsuario).performClick();
        idle(0);
        // The login screen is recognised by its sign_in_button view.
        assertNotNull(activity.findViewById(R.id.sign_in_button));
    }

    @Test
    public void photoPermissionsAreExplainedAskedAgainThenTheCameraPhotoIsUploaded() throws Exception {
        activity.findViewById(R.id.PictureProfile).performClick();
        AlertDialog explain = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.permisiTitle), shadowOf(explain).getTitle().toString());
        // After the negative button, the rationale flags are set so that the refused answer must
        // bring the explanation back as a new dialog.
        explain.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        Device.answerPermissions(activity, false);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(explain, again);
        assertEquals(activity.getString(R.string.permisiTitle), shadowOf(again).getTitle().toString());

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        // Granting the repeated request opens the source dialog, where item 0 is the camera.
        Device.answerPermissions(activity, true);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = nextScreen(activity);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The capture output URI uses the app's file provider authority.
        assertEquals("com.mellalix.asesor.provider", output.getAuthority());

        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            writePhoto(out);
        }
        // The photo was written straight into the EXTRA_OUTPUT URI, so the result carries null
        // data.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        crop();
        pickAddress();
        fillForm("ana@example.com");
        activity.findViewById(R.id.btnSignUP).performClick();
        idle(3100);
        // The uploaded photo's centre matches what was written through the content resolver.
        assertEquals(PHOTO, centreOf(ParseUser.getCurrentUser().getParseFile("foto")));
    }

    @Test
    public void addressPickerFindsTheTypedAddressAndReturnsIt() {
        Address found = new Address(Locale.getDefault());
        found.setLatitude(20.67);
        found.setLongitude(-103.35);
        found.setFeatureName("Calle Juárez 5");
        found.setLocality("Guadalajara");
        found.setAdminArea("Jalisco");
        found.setCountryName("México");
        activity.findViewById(R.id.imDomicilio).performClick();
        Intent pick = nextScreen(activity);
        Activity picker = Robolectric.buildActivity(PlacePickerActivity.class, pick).setup().get();
        idle(100);

        picker.findViewById(R.id.btnSearch).performClick();
        // An empty search field is reported as an error before any lookup.
        assertEquals(picker.getString(R.string.escribir_direccion),
                ((EditText) picker.findViewById(R.id.etDireccionSearch)).getError().toString());
        ((EditText) picker.findViewById(R.id.etDireccionSearch)).setText("Calle Juárez 5, Guadalajara");
        // One search gets a null address list; the next search with a real list must still work,
        // so the null result has to leave the picker usable.
        FixedGeocoder.addresses = null;
        picker.findViewById(R.id.btnSearch).performClick();
        FixedGeocoder.addresses = new java.util.ArrayList<>(Collections.singletonList(found));
        picker.findViewById(R.id.btnSearch).performClick();
        idle(100);
        picker.findViewById(R.id.fabSelect).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The returned text is the joined address parts, not the query text typed into the search
        // field.
        assertEquals("Calle Juárez 5, Guadalajara, Jalisco, México",
                ((EditText) activity.findViewById(R.id.edDireccion)).getText().toString());
        // The address button switches to the check icon once an address comes back.
        assertEquals(R.mipmap.ic_check, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.imDomicilio))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutLocationAPointIsPickedByHandAndAGrantLaterShowsTheDevice() {
        // With both location permissions denied, the picker has no device point and keeps the
        // tapped one.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.findViewById(R.id.imDomicilio).performClick();
        PlacePickerActivity picker = Robolectric.buildActivity(PlacePickerActivity.class, nextScreen(activity)).setup().get();
        idle(100);
        picker.map.tap(new LatLng(20.67, -103.35), null);
        assertEquals(new LatLng(20.67, -103.35), picker.selectedPosition);

        Device.answerPermissions(picker, true);
        idle(100);
        // A later grant moves the selection to the device location set in the setup, replacing the
        // tapped point.
        assertEquals(new LatLng(19.43, -99.13), picker.selectedPosition);
    }
}
