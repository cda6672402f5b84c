/*
 * Confirms a bank check-in from a dialog. It closes the dialog and builds a new "Gestion" record
 * for the current user at the given location, with today's date and time, the bank type and name,
 * empty client and amount fields, the user's city as zone and an open check-out marker. It pins
 * that record locally, then clears the map, rechecks the bank state and marks the bank as open in
 * the view model.
 */
package app.ui;

import android.content.DialogInterface;

import app.common.DialogUtils;
import c.f.a.viewmodels.StatusViewModel;
import app.util.StringHelper;
import com.google.android.gms.maps.GoogleMap;
import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import java.util.Objects;

public final class CheckInConfirmListener implements DialogInterface.OnClickListener {
    public final RegistroActivityFragment fragment;
    public final ParseGeoPoint location;

    public CheckInConfirmListener(RegistroActivityFragment registroActivityFragment, ParseGeoPoint parseGeoPoint) {
        this.fragment = registroActivityFragment;
        this.location = parseGeoPoint;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Objects.requireNonNull(fragment);
        dialogInterface.cancel();
        ParseObject parseObject = new ParseObject("Gestion");
        parseObject.put("Usuario", fragment.currentUser);
        parseObject.put("Coord_Actividad", location);
        parseObject.put("checkIn_Fecha", DialogUtils.currentDate());
        parseObject.put("hora_checkIn", DialogUtils.currentTime());
        parseObject.put("Cliente", "");
        parseObject.put("Tipo", fragment.context.getString(R.string.banco_));
        parseObject.put("Gestion", "*" + fragment.context.getString(R.string.banco));
        parseObject.put("Monto_Desc", "");
        parseObject.put("Descripcion", "");
        StringHelper.copyParseField(fragment.currentUser, "Ciudad", parseObject, "Zona");
        // The sin_definir text marks the record as still open; CheckInStateObserver matches this
        // same value in hora_checkOut when it looks up today's open activity.
        parseObject.put("hora_checkOut", fragment.context.getString(R.string.sin_definir));
        parseObject.pinInBackground();
        GoogleMap map = fragment.map;
        // The map may not be ready yet, so clearing is skipped when it is null.
        if (map != null) {
            map.clear();
        }
        fragment.checkBankLocal(true);
        StatusViewModel viewModel = fragment.viewModel;
        // Set last, after the record is pinned and the local bank state is rechecked, so observers
        // of bankOpen see a state the local data already reflects.
        viewModel.bankOpen.setValue(Boolean.TRUE);
    }
}
