/*
 * Confirm button of a client save dialog. It carries the name, address, phone, email, location and
 * view captured when the dialog was built, closes the dialog, and passes them unchanged to
 * saveClient on the fragment.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.mellalix.asesor.RegistroClientesFragment;
import com.parse.ParseGeoPoint;

import java.util.Objects;

public final class SaveClientDialogListener implements DialogInterface.OnClickListener {
    public final RegistroClientesFragment fragment;
    public final Context context;
    /**
     * The strings are fixed at construction, so text edited after the dialog opened is not what
     * gets saved.
     */
    public final String clientName;
    public final String clientAddress;
    public final String clientPhone;
    public final String clientEmail;
    public final ParseGeoPoint location;
    public final View view;

    public SaveClientDialogListener(RegistroClientesFragment fragment, Context context, String clientName, String clientAddress, String clientPhone, String clientEmail, ParseGeoPoint location, View view) {
        this.fragment = fragment;
        this.context = context;
        this.clientName = clientName;
        this.clientAddress = clientAddress;
        this.clientPhone = clientPhone;
        this.clientEmail = clientEmail;
        this.location = location;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(fragment);
        // The dialog is cancelled first so it is gone before saveClient starts its work.
        dialog.cancel();
        fragment.saveClient(context, clientName, clientAddress, clientPhone, clientEmail, location, view);
    }
}
