/*
 * Finishes a user sign-up. On success it stores the zone location on the user, links the current
 * installation to the user and city, and pins initial per-user state objects locally. It then
 * subscribes the installation to the Asesor channel, hides progress, navigates to the main drawer
 * screen and finishes the hosting activity. On failure it hides progress and shows a toast with
 * the error.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.util.StringHelper;

import com.mellalix.asesor.MainActivity;
import com.mellalix.asesor.R;
import com.mellalix.asesor.RegisterFragment;
import com.parse.ParseCallback1;
import com.parse.ParseCorePlugins;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParsePushChannelsController;
import com.parse.ParsePushChannelsController$1;
import com.parse.ParseUser;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.Task$13;

import java.util.Objects;
import java.util.concurrent.Executor;
import androidx.navigation.Navigation;


public final class RegisterUserCallback implements ParseCallback1<ParseException> {
    public final RegisterFragment fragment;
    public final View view;
    public final ParseUser user;
    public final String city;

    public RegisterUserCallback(RegisterFragment fragment, ParseUser user, String city, View view) {
        this.fragment = fragment;
        this.user = user;
        this.city = city;
        this.view = view;
    }

    @Override
    public final void done(ParseException e) {
        if (e == null) {
            ParseGeoPoint parseGeoPoint = fragment.zoneLocation;
            // The location is optional; without one, the user is not saved again here.
            if (parseGeoPoint != null) {
                user.put("location", parseGeoPoint);
                user.saveEventually();
            }
            ParseInstallation currentInstallation = ParseInstallation.getCurrentInstallation();
            currentInstallation.put("user", user);
            currentInstallation.put("Ciudad", city);
            currentInstallation.saveEventually();
            ParseObject visitState = new ParseObject("EstadoVisita");
            visitState.put("User", user);
            // The helper receives the EstadoVisita object, a visitaAbierta FALSE flag and the
            // Almuerzo name, and returns the lunch object, which is then given its User and flag
            // and pinned.
            ParseObject lunchState = StringHelper.putFlagAndPin(visitState, "visitaAbierta", Boolean.FALSE, "Almuerzo");
            lunchState.put("User", user);
            lunchState.put("visitaAbierta", Boolean.FALSE);
            lunchState.pinInBackground();
            // Bank and office state objects start with no open visit and are only pinned to the
            // local datastore here, not saved to the server.
            ParseObject bankState = new ParseObject("Banco");
            bankState.put("User", user);
            bankState.put("visitaAbierta", Boolean.FALSE);
            bankState.pinInBackground();
            ParseObject officeState = new ParseObject("Oficina");
            officeState.put("User", user);
            officeState.put("visitaAbierta", Boolean.FALSE);
            officeState.pinInBackground();
            ParseObject status = new ParseObject("Estado");
            status.put("User", user);
            // The same helper, applied to the Estado object with activo TRUE, returns the
            // pushHomeEnviado object, whose enviado flag starts FALSE.
            ParseObject pushHomeState = StringHelper.putFlagAndPin(status, "activo", Boolean.TRUE, "pushHomeEnviado");
            pushHomeState.put("enviado", Boolean.FALSE);
            pushHomeState.pinInBackground();
            // subscribe the current installation to the "Asesor" push channel
            ParseCorePlugins parseCorePlugins = ParseCorePlugins.INSTANCE;
            // The controller is created lazily; compareAndSet keeps any instance set between the
            // check and the set, and the following get reads whichever one won.
            if (parseCorePlugins.pushChannelsController.get() == null) {
                parseCorePlugins.pushChannelsController.compareAndSet(null, new ParsePushChannelsController());
            }
            ParsePushChannelsController controller = parseCorePlugins.pushChannelsController.get();
            Objects.requireNonNull(controller);
            Task installationTask = parseCorePlugins.getCurrentInstallationController().getAsync();
            ParsePushChannelsController$1 subscribe = new ParsePushChannelsController$1(controller, "Asesor");
            Executor executor = Task.IMMEDIATE_EXECUTOR;
            // The subscription runs as a continuation of loading the current installation, on the
            // immediate executor.
            installationTask.continueWithTask(new Task$13(installationTask, subscribe), executor, null);
            fragment.showProgress(false);
            // Navigation runs first, then the hosting activity is finished; the view's context
            // must be a MainActivity or the cast throws.
            Navigation.findNavController(view).navigate(R.id.action_registerFragment_to_mainActivityDrawer, null, null);
            ((MainActivity) view.getContext()).finish();
            return;
        }
        fragment.showProgress(false);
        // On failure nothing is saved or pinned; only the error message is shown.
        Toast.makeText(fragment.requireContext().getApplicationContext(), "No Registrado: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
