/*
 * Robolectric tests for the sign-in, password-reset and register screens of MainActivity. Setup
 * signs a user in through Device.signedIn and then logs out, so an account exists but no session
 * does. It then starts MainActivity, advances the main looper and follows the link from the
 * register screen to the login form. Helpers type into the fields, press the button and advance
 * the looper 3100 ms before the asserts. The tests check the session, the installation, the pinned
 * state objects, the error dialogs, the field errors and the navigation links.
 */
package com.mellalix.asesor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private MainActivity activity;

    @Before
    public void openLoginFromTheRegisterScreen() throws Exception {
        Device.signedIn("Ana@Example.com", "ana", "Zona Sur", true);
        ParseUser.logOut();

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the paused main looper 1100 ms, so anything the first screen posts with a delay
        // up to that has run before the link is looked up.
        idle(1100);
        activity.findViewById(R.id.txtYaUsuario).performClick();
        idle(0);
    }

    /**
     * Runs the main-looper tasks that fall due within the given time while moving the clock
     * forward; 0 runs only what is due now.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void logIn(String email, String password) {
        ((EditText) activity.findViewById(R.id.edEmailLogin)).setText(email);
        ((EditText) activity.findViewById(R.id.edPasswordLogin)).setText(password);
        activity.findViewById(R.id.sign_in_button).performClick();
        // Waiting 3100 ms lets delayed tasks and callbacks posted within that window run after the
        // click.
        idle(3100);
    }

    @Test
    public void signedUpUserLogsInAsTypedAndOpensTheDrawer() throws Exception {
        // The email is typed with spaces around it; the test expects them trimmed while the letter
        // case is kept.
        logIn(" Ana@Example.com ", "Secreta1");

        ParseUser user = ParseUser.getCurrentUser();
        assertEquals("Ana@Example.com", user.getUsername());
        assertEquals(user, ParseInstallation.getCurrentInstallation().get("user"));
        assertNotNull(ParseInstallation.getCurrentInstallation().getObjectId());
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("1981"));
        // Each of the five state classes has one pinned object for the user. For the four
        // visit-like classes visitaAbierta must be false, while Estado must have activo set to
        // true. The class name is passed as the failure message.
        for (String state : new String[]{"EstadoVisita", "Almuerzo", "Banco", "Oficina", "Estado"}) {
            ParseObject pinned = new ParseQuery<>(state).fromLocalDatastore().whereEqualTo("User", user).getFirst();
            assertEquals(state, !"Estado".equals(state), !pinned.getBoolean(state.equals("Estado") ? "activo" : "visitaAbierta"));
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.mellalix.asesor.MainActivityDrawer", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheReasonAndKeepsTheForm() {
        // This password differs only in letter case from the one that succeeds, and the dialog
        // message ends with Parse's invalid-credentials text.
        logIn("Ana@Example.com", "secreta1");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.error_login), shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith("Invalid username/password."));
        assertNull(ParseUser.getCurrentUser());
        // Visibility 0 is View.VISIBLE, so the login form is still shown after the failure.
        assertEquals(0, activity.findViewById(R.id.login_form).getVisibility());
    }

    @Test
    public void emptyEmailThenEmptyPasswordEachShowTheFieldError() {
        String required = activity.getString(R.string.campo_requerido);
        // Each empty field, checked separately, gets the required-field error, and no user is
        // signed in.
        logIn("", "Secreta1");
        assertEquals(required, ((EditText) activity.findViewById(R.id.edEmailLogin)).getError().toString());

        logIn("Ana@Example.com", "");
        assertEquals(required, ((EditText) activity.findViewById(R.id.edPasswordLogin)).getError().toString());
        assertNull(ParseUser.getCurrentUser());
    }

    @Test
    public void linksOpenForgotPasswordAndRegister() {
        // Back from the reset form returns to login. After register opens, the login button is no
        // longer in the view hierarchy.
        activity.findViewById(R.id.forgot_pass).performClick();
        idle(0);
        assertNotNull(activity.findViewById(R.id.btnReset));

        activity.onBackPressed();
        idle(0);
        activity.findViewById(R.id.register_button).performClick();
        idle(0);
        assertNotNull(activity.findViewById(R.id.btnSignUP));
        assertNull(activity.findViewById(R.id.sign_in_button));
    }

    /**
     * Types an email into the reset form, presses reset, waits 3100 ms and returns the field's
     * error as text; String.valueOf turns a missing error into "null".
     */
    private String reset(String email) {
        ((EditText) activity.findViewById(R.id.edEmail)).setText(email);
        activity.findViewById(R.id.btnReset).performClick();
        idle(3100);
        return String.valueOf(((TextView) activity.findViewById(R.id.edEmail)).getError());
    }

    @Test
    public void passwordResetChecksTheEmailAndTellsTheOutcome() {
        activity.findViewById(R.id.forgot_pass).performClick();
        idle(0);

        assertEquals(activity.getString(R.string.campo_requerido), reset("  "));
        assertEquals(activity.getString(R.string.mail_ivalido), reset("ana-at-example"));

        reset("Ana@Example.com");
        assertEquals(activity.getString(R.string.reseteada_titulo),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        reset("nadie@example.com");
        assertEquals(activity.getString(R.string.reseteada_titulo_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
