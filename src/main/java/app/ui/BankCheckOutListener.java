/*
 * Closes an open bank visit when the user confirms the checkout dialog. It stamps the visit record
 * with the user's name, the current time and date, and the bank activity label. It then queues the
 * record for saving, pins it locally, clears the map, drops the fragment's bank-open state,
 * reloads pending checkouts and shows a success dialog.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.maps.GoogleMap;
import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseObject;

import java.util.Objects;
import app.common.DialogUtils;

public final class BankCheckOutListener implements DialogInterface.OnClickListener {
    public final RegistroActivityFragment fragment;
    public final ParseObject visitObject;

    public BankCheckOutListener(RegistroActivityFragment registroActivityFragment, ParseObject parseObject) {
        this.fragment = registroActivityFragment;
        this.visitObject = parseObject;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Objects.requireNonNull(fragment);
        dialogInterface.cancel();
        // Throws if the current user has no "nombre", before the record is touched.
        String fullName = fragment.currentUser.getString("nombre");
        Objects.requireNonNull(fullName);
        visitObject.put("User", fullName);
        visitObject.put("hora_checkOut", DialogUtils.currentTime());
        visitObject.put("checkOut_Fecha", DialogUtils.currentDate());
        visitObject.put("Gestion", fragment.context.getString(R.string.banco));
        // saveEventually queues the save for the server, and pinInBackground keeps the record in
        // the local datastore so local queries see the checkout.
        visitObject.saveEventually();
        visitObject.pinInBackground();
        GoogleMap mapMarkerCollection = fragment.map;
        // fragment.map can be null, and in that case clearing is skipped.
        if (mapMarkerCollection != null) {
            mapMarkerCollection.clear();
        }
        fragment.checkBankLocal(false);
        fragment.viewModel.bankOpen.setValue(Boolean.valueOf(false));
        fragment.loadPendingCheckouts();
        Context context = fragment.context;
        DialogUtils.showDialog(context, context.getString(R.string.visita_exito), fragment.context.getString(R.string.visita_exito_mensaje));
    }
}
