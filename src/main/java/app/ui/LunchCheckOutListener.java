/*
 * Closes an open lunch break when the user confirms the checkout dialog. It stamps the visit
 * record with the user's name, the current time and date, and the lunch activity label, then
 * queues a save and pins it locally. After that it clears the map, drops the fragment's lunch-open
 * state, reloads pending checkouts and shows a success dialog.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseObject;

import java.util.Objects;
import app.common.DialogUtils;

public final class LunchCheckOutListener implements DialogInterface.OnClickListener {
    public final RegistroActivityFragment fragment;
    public final ParseObject visitObject;

    public LunchCheckOutListener(RegistroActivityFragment registroActivityFragment, ParseObject parseObject) {
        this.fragment = registroActivityFragment;
        this.visitObject = parseObject;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Objects.requireNonNull(fragment);
        dialogInterface.cancel();
        // Throws if the current user has no "nombre", before any field of the record is set.
        String fullName = fragment.currentUser.getString("nombre");
        Objects.requireNonNull(fullName);
        visitObject.put("User", fullName);
        visitObject.put("hora_checkOut", DialogUtils.currentTime());
        visitObject.put("checkOut_Fecha", DialogUtils.currentDate());
        visitObject.put("Gestion", fragment.context.getString(R.string.almuerzo));
        visitObject.saveEventually();
        // The local pin lets local queries see the checkout before the queued save reaches the
        // server.
        visitObject.pinInBackground();
        GoogleMap mapMarkerCollection = fragment.map;
        // The map can be null, and in that case clearing is skipped.
        if (mapMarkerCollection != null) {
            mapMarkerCollection.clear();
        }
        fragment.checkLunchLocal(false);
        StringBuilder sb = new StringBuilder();
        // Logs a fixed text under the "visitaAlmuerzo" tag; it is not built from any state.
        sb.append("falsec");
        Log.i("visitaAlmuerzo", sb.toString());
        fragment.viewModel.lunchOpen.setValue(Boolean.valueOf(false));
        fragment.loadPendingCheckouts();
        Context context = fragment.context;
        DialogUtils.showDialog(context, context.getString(R.string.visita_exito), fragment.context.getString(R.string.visita_exito_mensaje));
    }
}
