/*
 * Completes a Parse login. On success it links the user to the current installation, creates the
 * notification channel on Android 8.0 and later, and pins initial state objects for the user
 * locally. It then navigates to the main drawer and finishes the hosting activity. On failure it
 * hides the progress indicator and shows the exception message in a retry dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.util.StringHelper;
import com.mellalix.asesor.LoginFragment;
import com.mellalix.asesor.MainActivity;
import com.mellalix.asesor.R;
import com.parse.ParseCallback2;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.Objects;
import androidx.navigation.Navigation;

/**
 * Callback del inicio de sesión: asocia el usuario a la instalación, crea
 * el canal de notificaciones, guarda en local los estados iniciales y
 * navega al menú principal. Si falla, muestra el error.
 */
public final class LoginCallback implements ParseCallback2<ParseUser, ParseException> {
    /**
     * Gives the callback access to the context, root view, strings and progress indicator.
     */
    public final LoginFragment fragment;

    public LoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(ParseUser user, ParseException exception) {
        Objects.requireNonNull(fragment);
        if (user != null) {
            // The installation is saved with saveEventually, so the link is queued and login does
            // not wait for it.
            ParseInstallation installation = ParseInstallation.getCurrentInstallation();
            installation.put("user", user);
            installation.saveEventually();
            Context appContext = fragment.context;
            // Notification channels exist only from API 26, so older devices skip this block.
            if (Build.VERSION.SDK_INT >= 26) {
                String channelName = fragment.getString(R.string.channel_name);
                String channelDescription = fragment.getString(R.string.channel_description);
                // PushNotificationTarget builds its notifications with this same channel id
                // string, so the two must stay equal.
                NotificationChannel notificationChannel = new NotificationChannel("1981", channelName, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription(channelDescription);
                NotificationManager notificationManager = appContext.getSystemService(NotificationManager.class);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
            // Every state object pinned below carries the user and a false flag, so later local
            // queries for this user find a starting value.
            ParseObject visitState = new ParseObject("EstadoVisita");
            visitState.put("User", user);
            Boolean visitOpen = Boolean.FALSE;
            // The object that StringHelper.putFlagAndPin returns is what gets the user and flag
            // and is pinned here; the EstadoVisita object itself is only passed in.
            ParseObject lunchObject = StringHelper.putFlagAndPin(visitState, "visitaAbierta", visitOpen, "Almuerzo");
            lunchObject.put("User", user);
            lunchObject.put("visitaAbierta", visitOpen);
            lunchObject.pinInBackground();
            ParseObject bankState = new ParseObject("Banco");
            bankState.put("User", user);
            bankState.put("visitaAbierta", visitOpen);
            bankState.pinInBackground();
            ParseObject officeState = new ParseObject("Oficina");
            officeState.put("User", user);
            officeState.put("visitaAbierta", visitOpen);
            officeState.pinInBackground();
            // The object is replaced with the one StringHelper.putFlagAndPin returns, and its
            // enviado flag is set false before pinning.
            ParseObject existingState = new ParseObject("Estado");
            existingState.put("User", user);
            existingState = StringHelper.putFlagAndPin(existingState, "activo", true, "pushHomeEnviado");
            existingState.put("enviado", visitOpen);
            existingState.pinInBackground();
            // Navigation runs after all pins are queued. The hosting MainActivity is then
            // finished, so back does not return to the login screen.
            Navigation.findNavController(fragment.rootView).navigate(R.id.action_loginFragment_to_mainActivityDrawer, null, null);
            fragment.showProgress(false);
            ((MainActivity) fragment.rootView.getContext()).finish();
            return;
        }
        // Failure path: the progress indicator is hidden before the dialog. The dialog is skipped
        // when the fragment has no context, but the progress is still hidden.
        fragment.showProgress(false);
        String message = exception.getMessage();
        if (fragment.context != null) {
            new AlertDialog.Builder(fragment.context).setTitle(fragment.getString(R.string.error_login)).setMessage(fragment.context.getString(R.string.error) + " " + message).setPositiveButton(fragment.context.getString(R.string.reintentar), LoginErrorDismissListener.INSTANCE).show();
        }
    }
}
