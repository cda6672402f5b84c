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
        RegistroActivityFragment fra = this.fragment;
        ParseGeoPoint location = this.location;
        Objects.requireNonNull(fra);
        dialog.cancel();
        ParseObject visita = new ParseObject("Gestion");
        visita.put("Usuario", fra.currentUser);
        visita.put("Coord_Actividad", location);
        visita.put("checkIn_Fecha", DialogUtils.currentDate());
        visita.put("hora_checkIn", DialogUtils.currentTime());
        // Client, amount and description are blank for lunch entries, and Gestion is prefixed with
        // "*".
        visita.put("Cliente", "");
        visita.put("Tipo", fra.context.getString(R.string.lunch));
        visita.put("Gestion", "*" + fra.context.getString(R.string.almuerzo));
        visita.put("Monto_Desc", "");
        visita.put("Descripcion", "");
        StringHelper.copyParseField(fra.currentUser, "Ciudad", visita, "Zona");
        visita.put("hora_checkOut", fra.context.getString(R.string.sin_definir));
        visita.pinInBackground();
        // map may be null, so clear() runs only when it exists.
        if (fra.map != null) {
            fra.map.clear();
        }

        // The pin runs in the background; the local flag and flagTwo are set without waiting for
        // it.
        fra.checkLunchLocal(true);
        Log.i("visitaAlmuerzo", "trues");
        StatusViewModel viewModel=fra.viewModel;
        viewModel.visitFlag.setValue(true);
    }

    public LunchCheckInListener(RegistroActivityFragment fragment, ParseGeoPoint location) {
        this.fragment = fragment;
        this.location = location;
    }
}
