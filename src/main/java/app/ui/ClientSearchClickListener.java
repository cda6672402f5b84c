/*
 * Validates the client form and checks for an existing client before registering. It requires
 * name, contact, phone and address in that order and marks the first empty one with an error. With
 * all four filled, it also needs a current location. It then queries the local "Clientes" store
 * and passes the result, with the form values, to DuplicateClientCallback.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.common.DialogUtils;
import app.util.StringHelper;
import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroClientesFragment;
import com.parse.ParseGeoPoint;
import com.parse.ParseQuery;
import com.parse.ParseUser;

public final class ClientSearchClickListener implements View.OnClickListener {
    public final RegistroClientesFragment fragment;
    public final View view;

    public ClientSearchClickListener(RegistroClientesFragment registroClientesFragment, View view) {
        this.fragment = registroClientesFragment;
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        // Loading starts at once; every path that does not start the query falls through to the
        // end and turns it back off.
        fragment.setLoading(Boolean.TRUE);
        Context context = fragment.context;
        String name = fragment.nameInput.getText().toString();
        String contact = fragment.contactInput.getText().toString();
        String phone = fragment.phoneInput.getText().toString();
        String address = fragment.addressInput.getText().toString();
        ParseGeoPoint location = fragment.currentLocation;
        EditText editText;
        // Only the first empty field gets an error; for example, with the name filled and both
        // contact and phone empty, only contactInput is marked.
        if (TextUtils.isEmpty(name)) {
            editText = fragment.nameInput;
            editText.setError(fragment.getString(R.string.campo_requerido));
        } else if (TextUtils.isEmpty(contact)) {
            editText = fragment.contactInput;
            editText.setError(fragment.getString(R.string.campo_requerido));
        } else if (TextUtils.isEmpty(phone)) {
            editText = fragment.phoneInput;
            editText.setError(fragment.getString(R.string.campo_requerido));
        } else if (!TextUtils.isEmpty(address)) {
            if (location != null) {
                // Looks for an existing client of this adviser near the current location
                ParseQuery query = StringHelper.localQuery("Clientes");
                String city = fragment.currentUser.getString("Ciudad");
                // Restricts the search to clients in the user's city zone who belong to this
                // user's "nombre", so other advisers' clients never count as duplicates.
                query.builder.where.put("Zona", city);
                ParseUser currentUser = fragment.currentUser;
                query.builder.where.put("Asesor", currentUser.getString("nombre"));
                // whereContains is a substring match, so a stored name or phone that contains the
                // typed text also matches.
                query.whereContains("Nombre", name);
                query.whereContains("Telefono", phone);
                ParseQuery.State.Builder builder = query.builder;
                // $nearSphere with a $maxDistance of 10 limits matches to clients whose Ubicacion
                // lies near the current location.
                builder.addConditionInternal("Ubicacion", "$nearSphere", location);
                builder.addConditionInternal("Ubicacion", "$maxDistance", 10.0);
                query.getFirstInBackground(new DuplicateClientCallback(fragment, context, name, address, phone, contact, location, view));
                // Returns without clearing loading, because DuplicateClientCallback takes over
                // from here.
                return;
            }
            // The address is filled but there is no location yet, so a dialog explains the problem
            // instead of a field error.
            DialogUtils.showDialog(context, fragment.getString(R.string.sin_ubicación_titulo), fragment.getString(R.string.sin_ubicacion_mensaje));
        } else {
            editText = fragment.addressInput;
            editText.setError(fragment.getString(R.string.campo_requerido));
        }
        fragment.setLoading(Boolean.FALSE);
    }
}
