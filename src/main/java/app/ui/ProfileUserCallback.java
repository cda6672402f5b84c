/*
 * Handles the result of saving the user's profile. On success it updates the progress message and
 * queries the user's Clientes objects, passing them to ZonaUpdateCallback with the dialog,
 * context, city and user. It also records the city on the push installation. On failure it cancels
 * the dialog and shows a try-again message.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;

import app.util.StringHelper;
import com.mellalix.asesor.MiPerfilFragment;
import com.mellalix.asesor.R;
import com.parse.ParseCallback1;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.Objects;
import app.common.DialogUtils;

/**
 * Callback del guardado del usuario: si no hubo error, busca sus clientes
 * para actualizarles la zona y guarda la ciudad en la instalación del push;
 * si falla, avisa al usuario.
 */
public final class ProfileUserCallback implements ParseCallback1<ParseException> {
    public final MiPerfilFragment fragment;
    /**
     * The dialog stays open on the success path and is handed on to ZonaUpdateCallback. It is
     * cancelled here only on error.
     */
    public final ProgressDialog dialog;
    public final Context context;
    public final String city;

    public ProfileUserCallback(MiPerfilFragment fragment, ProgressDialog dialog, Context context, String city) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.context = context;
        this.city = city;
    }

    @Override
    public final void done(ParseException exception) {
        Objects.requireNonNull(fragment);
        if (exception == null) {
            dialog.setMessage(context.getString(R.string.usuario_modificado));
            ParseUser currentUser = fragment.currentUser;
            // The query is built by StringHelper.localQuery and filtered to the current user's
            // clients.
            ParseQuery query = StringHelper.localQuery("Clientes");
            query.builder.where.put("Usuario", currentUser);
            query.findInBackground(new ZonaUpdateCallback(fragment, dialog, context, city, currentUser));
            // The city is written to the installation in parallel with the client query, and
            // saveEventually queues it without waiting.
            ParseObject actualInstallation = ParseInstallation.getCurrentInstallation();
            actualInstallation.put("Ciudad", city);
            actualInstallation.saveEventually();
        } else {
            dialog.cancel();
            DialogUtils.showDialog(context, context.getString(R.string.algo_salio_mal), context.getString(R.string.intentalo_mas_tarde));
        }
    }
}
