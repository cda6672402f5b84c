/*
 * Applies a zone change as a chain of background steps. It sets Zona to the new zone on each found
 * object and pins it locally. It then queries the Clientes belonging to the user and hands them to
 * ZoneUpdateCallback, passing along the same progress dialog. On a query error it closes the
 * progress dialog, shows an error dialog and starts no further step.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;

import com.mellalix.asesor.MiPerfilFragment;
import com.mellalix.asesor.R;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.List;
import java.util.Objects;
import app.common.DialogUtils;

public final class ZonaUpdateCallback implements FindCallback<ParseObject> {
    public final MiPerfilFragment fragment;
    public final ProgressDialog progress;
    public final Context context;
    public final String zone;
    public final ParseUser user;

    public ZonaUpdateCallback(MiPerfilFragment miPerfilFragment, ProgressDialog progressDialog, Context context, String zone, ParseUser parseUser) {
        fragment = miPerfilFragment;
        progress = progressDialog;
        this.context = context;
        this.zone = zone;
        user = parseUser;
    }

    @Override
    public final void done(List<ParseObject> objects, ParseException exception) {


        Objects.requireNonNull(fragment);
        if (exception == null) {

            // The progress dialog stays open and is passed on to ZoneUpdateCallback, which
            // continues the chain.
            progress.setMessage(context.getString(R.string.modificando_clientes_internos));
            // Each pin starts without waiting, so the client query below may begin before the pins
            // finish.
            for (ParseObject parseObject : objects) {
                parseObject.put("Zona", zone);
                parseObject.pinInBackground();
            }

            ParseQuery parseQuery = new ParseQuery("Clientes");
            parseQuery.builder.where.put("Usuario", user);

            parseQuery.findInBackground(new ZoneUpdateCallback(progress, context, zone));

        } else {

            progress.cancel();
            DialogUtils.showDialog(context, context.getString(R.string.algo_salio_mal), context.getString(R.string.intentalo_mas_tarde));

        }

    }
}
