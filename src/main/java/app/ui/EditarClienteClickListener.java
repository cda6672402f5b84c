/*
 * Opens an edit dialog for the client loaded on the screen, prefilled with its name, address and
 * phone. Name and address are forced to upper case; the phone is not. Saving is handed to
 * ClienteEditDialogListener with the client and the three fields, and canceling uses the shared
 * CancelDialogListener instance. Nothing happens while no client is loaded.
 */
package app.ui;

import android.app.AlertDialog;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mellalix.asesor.ClientesSingle;
import com.mellalix.asesor.R;
import com.parse.ParseObject;

public final class EditarClienteClickListener implements View.OnClickListener {

    public final ClientesSingle activity;
    public EditarClienteClickListener(ClientesSingle clientesSingle) {
        activity = clientesSingle;
    }

    @Override
    public final void onClick(View view) {
        final ParseObject cliente = activity.cliente;
        if (cliente != null) {

            LayoutInflater inflater = LayoutInflater.from(activity);
            // The screen root is given as parent only so the inflated layout params resolve.
            // attachToRoot is false because the dialog hosts the view.
            ViewGroup findViewById = activity.findViewById(R.id.ClienteSingle);
            View dialogView = inflater.inflate(R.layout.dialogo_editar, findViewById, false);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.modificar_cliente));
            builder.setMessage(activity.getString(R.string.editar_guardar));
            builder.setView(dialogView);

            final EditText nombre = dialogView.findViewById(R.id.etCliente);
            // setFilters replaces any filters set in the layout, so AllCaps is the only filter on
            // this field.
            nombre.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            // TextView applies its filters in setText as well. A stored name in lower case
            // therefore appears, and would be saved, in upper case.
            nombre.setText(cliente.getString("Nombre"));

            final EditText direccion = dialogView.findViewById(R.id.etDireccion);
            direccion.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            direccion.setText(cliente.getString("Direccion"));

            final EditText telefono = dialogView.findViewById(R.id.etTelefono);
            telefono.setText(cliente.getString("Telefono"));

            builder.setPositiveButton(activity.getString(R.string.guardar), new ClienteEditDialogListener(activity, cliente, nombre, direccion, telefono));
            builder.setNegativeButton("Cancelar", CancelDialogListener.instance);

            final AlertDialog editDialog = builder.create();
            editDialog.show();
        }
    }
}
