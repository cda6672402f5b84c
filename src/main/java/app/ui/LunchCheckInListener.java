/*
 * Records a lunch check-in when the dialog is confirmed. It builds a "Gestion" entry for the
 * current user at the given location, pins it to the local datastore in the background, clears the
 * map if there is one, and marks lunch as open in both the fragment and its view model. The
 * client, amount and description fields hold empty strings, and the check-out time holds a
 * placeholder text.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.Log;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import c.f.a.viewmodels.StatusViewModel;

import java.util.Objects;
import app.common.DialogUtils;
import app.util.StringHelper;

public final class LunchCheckInListener implements DialogInterface.OnClickListener {
    public final RegistroActivityFragment fragment;
    public final ParseGeoPoint location;

    @Override
    public final void onClick(DialogInterface dialog,  int which) {
        Objects.requireNonNull(fragment);
        dialog.cancel();
        ParseObject visita = new ParseObject("Gestion");
        visita.put("Usuario", fragment.currentUser);
        visita.put("Coord_Actividad", location);
        visita.put("checkIn_Fecha", DialogUtils.currentDate());
        visita.put("hora_checkIn", DialogUtils.currentTime());
        visita.put("Cliente", "");
        visita.put("Tipo", fragment.context.getString(R.string.lunch));
        visita.put("Gestion", "*" + fragment.context.getString(R.string.almuerzo));
        visita.put("Monto_Desc", "");
        visita.put("Descripcion", "");
        // Copies the user's "Ciudad" value into the entry's "Zona" field.
        StringHelper.copyParseField(fragment.currentUser, "Ciudad", visita, "Zona");
        visita.put("hora_checkOut", fragment.context.getString(R.string.sin_definir));
        // The entry is only pinned locally here and is not saved to the server; the returned task
        // is not awaited, so the steps below run at once.
        visita.pinInBackground();
        // map may be null, so clear() runs only when it exists.
        if (fragment.map != null) {
            fragment.map.clear();
        }

        fragment.checkLunchLocal(true);
        Log.i("visitaAlmuerzo", "trues");
        StatusViewModel viewModel=fragment.viewModel;
        // setValue must be called on the main thread, where dialog clicks are delivered.
        viewModel.lunchOpen.setValue(true);
    }

    public LunchCheckInListener(RegistroActivityFragment fragment, ParseGeoPoint location) {
        this.fragment = fragment;
        this.location = location;
    }
}
