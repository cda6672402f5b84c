/*
 * Confirms an office check-in. It builds a Gestion record for the current user at the given
 * location, with today's check-in date and time, and pins it to the local datastore rather than
 * saving it to the server here. It then clears the map and marks the office as open, both in the
 * fragment and in its status view model.
 */
package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import java.util.Objects;

import c.f.a.viewmodels.StatusViewModel;
import com.google.android.gms.maps.GoogleMap;
import app.common.DialogUtils;

public final class CheckInDialogListener implements DialogInterface.OnClickListener {
    public final RegistroActivityFragment fragment;
    public final ParseGeoPoint location;


    public CheckInDialogListener(RegistroActivityFragment registroActivityFragment, ParseGeoPoint parseGeoPoint) {
        fragment = registroActivityFragment;
        location = parseGeoPoint;
    }

    @Override
    public final void onClick(DialogInterface dialog, int dialogId) {


        Objects.requireNonNull(fragment);
        // Canceling first dismisses the confirmation dialog. The record and screen updates below
        // run after it.
        dialog.cancel();
        ParseObject gestion = new ParseObject("Gestion");
        gestion.put("Usuario", fragment.currentUser);
        gestion.put("Coord_Actividad", location);
        gestion.put("checkIn_Fecha", DialogUtils.currentDate());
        gestion.put("hora_checkIn", DialogUtils.currentTime());
        // Client, amount and description are blank for an office record.
        gestion.put("Cliente", "");
        gestion.put("Tipo", fragment.context.getString(R.string.oficina));
        // The "*" prefix and the undefined check-out text are exactly what OfficeOpenObserver
        // queries to find this open record.
        gestion.put("Gestion", "*" + fragment.context.getString(R.string.Oficina));
        gestion.put("Monto_Desc", "");
        gestion.put("Descripcion", "");

        // The zone is copied from the user's Ciudad field at check-in time, so later changes to
        // the user's city do not alter this record.
        gestion.put("Zona", fragment.currentUser.getString("Ciudad"));

        gestion.put("hora_checkOut", fragment.context.getString(R.string.sin_definir));
        // pinInBackground returns at once, and the map and status updates below do not wait for
        // the pin to finish.
        gestion.pinInBackground();

        GoogleMap mapMarkerCollection = fragment.map;

        if (mapMarkerCollection != null) {
            mapMarkerCollection.clear();
        }
        // checkOfficeLocal(true) and officeOpen are updated together. setValue must run on the
        // main thread, which holds for a dialog click.
        fragment.checkOfficeLocal(true);
        StatusViewModel aux = fragment.viewModel;
        aux.officeOpen.setValue(true);

    }
}
