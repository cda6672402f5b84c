package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.maps.GoogleMap;
import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseObject;

import java.util.Objects;
import app.common.DialogUtils;

/**
 * Closes an open visit as a bank stop. It mirrors the lunch check-out, but uses the bank label and
 * bank flags.
 */
public final class BankCheckOutListener implements DialogInterface.OnClickListener {
    public final RegistroActivityFragment fragment;
    public final ParseObject visitObject;

    public BankCheckOutListener(RegistroActivityFragment registroActivityFragment, ParseObject parseObject) {
        this.fragment = registroActivityFragment;
        this.visitObject = parseObject;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RegistroActivityFragment registroActivityFragment = this.fragment;
        ParseObject parseObject = this.visitObject;
        Objects.requireNonNull(registroActivityFragment);
        dialogInterface.cancel();
        String string = registroActivityFragment.currentUser.getString("nombre");
        // If the user has no "nombre", this throws before anything is written.
        Objects.requireNonNull(string);
        parseObject.put("User", string);
        parseObject.put("hora_checkOut", DialogUtils.currentTime());
        parseObject.put("checkOut_Fecha", DialogUtils.currentDate());
        parseObject.put("Gestion", registroActivityFragment.context.getString(R.string.banco));
        // Queued save plus a local pin, so both the server and local queries get the check-out.
        parseObject.saveEventually();
        parseObject.pinInBackground();
        GoogleMap mapMarkerCollection = registroActivityFragment.map;
        if (mapMarkerCollection != null) {
            mapMarkerCollection.clear();
        }
        registroActivityFragment.checkBankLocal(false);
        registroActivityFragment.viewModel.visitState.setValue(Boolean.valueOf(false));
        // Pending check-outs are reloaded only after the bank flags are cleared.
        registroActivityFragment.loadPendingCheckouts();
        Context context = registroActivityFragment.context;
        DialogUtils.showDialog(context, context.getString(R.string.visita_exito), registroActivityFragment.context.getString(R.string.visita_exito_mensaje));
    }
}
