/*
 * Finishes the open office visit when its dialog button is pressed. The visit gets a checkout
 * time, date and kind, and is saved and pinned. The fragment's map, office state and pending list
 * are then refreshed before a success dialog appears.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.maps.GoogleMap;
import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseObject;
import c.f.a.viewmodels.StatusViewModel;

import java.util.Objects;
import app.common.DialogUtils;

/**
 * Listener que termina una visita en oficina. Encapsula el ParseObject
 * para sellar hora y fecha de check-out y la gestión.
 */
public final class OfficeCheckOutListener implements DialogInterface.OnClickListener {
    public final RegistroActivityFragment fragment;
    public final ParseObject visit;

    public OfficeCheckOutListener(RegistroActivityFragment fragment, ParseObject visit) {
        this.fragment = fragment;
        this.visit = visit;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(fragment);
        dialog.cancel();
        // The user's "nombre" must be set. A null value throws before the visit is modified.
        String fullName = fragment.currentUser.getString("nombre");
        Objects.requireNonNull(fullName);
        visit.put("User", fullName);
        // hora_checkOut now holds an HH:mm time instead of the sin_definir text, so the open-entry
        // queries, which filter on that text, stop matching this visit.
        visit.put("hora_checkOut", DialogUtils.currentTime());
        visit.put("checkOut_Fecha", DialogUtils.currentDate());
        visit.put("Gestion", fragment.context.getString(R.string.oficina));
        // The visit is queued for the server and also pinned locally.
        visit.saveEventually();
        visit.pinInBackground();
        GoogleMap map = fragment.map;
        // The map may be null, and only a present map is called.
        if (map != null) {
            map.clear();
        }
        // The office state and officeOpen both go to false before the pending check-outs are
        // reloaded.
        fragment.checkOfficeLocal(false);
        StatusViewModel viewModel = fragment.viewModel;
        // setValue calls the active officeOpen observers synchronously, so an attached
        // OfficeOpenObserver runs its false branch before loadPendingCheckouts.
        viewModel.officeOpen.setValue(Boolean.FALSE);
        fragment.loadPendingCheckouts();
        Context context = fragment.context;
        // The title and message both come from string resources. The dialog is shown last, after
        // every state change.
        DialogUtils.showDialog(context, context.getString(R.string.visita_exito), fragment.context.getString(R.string.visita_exito_mensaje));
    }
}
