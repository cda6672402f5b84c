/*
 * Handles the result of a lookup for an existing client before a new one is saved. With no match
 * it saves right away through fragment.saveClient. With a match it stops the loading state and
 * shows a warning that names the existing client and offers three choices: register anyway
 * (SaveClientDialogListener), review (ClientesDialogClickListener) or cancel
 * (DuplicateClientCancelListener). The fields hold the entered client data from when the lookup
 * started, so the direct save and the register-anyway button save the same values.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroClientesFragment;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

public final class DuplicateClientCallback implements GetCallback<ParseObject> {
    public final RegistroClientesFragment fragment;
    public final Context context;
    public final String clientName, phone, email, address;
    public final ParseGeoPoint location;
    public final View view;

    public DuplicateClientCallback(RegistroClientesFragment fragment, Context context, String clientName, String phone, String email, String address,
                                   ParseGeoPoint parseGeoPoint, View view) {
        this.fragment = fragment;
        this.context = context;
        this.clientName = clientName;
        this.phone = phone;
        this.email = email;
        this.address = address;
        this.location = parseGeoPoint;
        this.view = view;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException parseException) {
        // Any null result takes the save path, whatever parseException holds, including a lookup
        // that matched nothing.
        if (parseObject == null) {
            fragment.saveClient(context, clientName, phone, email, address, location, view);
        } else {
            // A client with a matching name already exists: ask the user what to do
            fragment.setLoading(Boolean.FALSE);
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
            builder.setTitle(fragment.getString(R.string.cliente_dup));
            builder.setIcon(R.drawable.ic_warning);
            // The message is the prefix, a space, the existing client's Nombre, then the question
            // text joined with no separator.
            String message = fragment.getString(R.string.coincid_cliente_message) + " " + parseObject.getString("Nombre") + fragment.getString(R.string.que_desea_hacer);
            builder.setMessage(message);
            // The register button gets the same captured values, so choosing it saves exactly what
            // the direct path would have saved.
            builder.setPositiveButton(fragment.getString(R.string.registralo), new SaveClientDialogListener(fragment, context, clientName, phone, email, address, location, view));
            builder.setNegativeButton(fragment.getString(R.string.revisar), ClientesDialogClickListener.instance);
            builder.setNeutralButton(fragment.getString(R.string.cancelar), DuplicateClientCancelListener.INSTANCE);
            builder.create().show();
        }
    }
}
