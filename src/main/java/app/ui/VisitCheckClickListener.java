/*
 * Starts saving a route visit from the form and turns saving on. If a visit date is set, it
 * queries for the first Rutero row that matches the client's ClientePointer, the current user and
 * that date, and passes the result to RuteroCheckCallback. Without a date it turns saving off and
 * asks the user to pick one.
 */
package app.ui;

import android.view.View;

import com.mellalix.asesor.FormularioVisita;
import com.mellalix.asesor.R;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.Objects;
import app.common.DialogUtils;

public final class VisitCheckClickListener implements View.OnClickListener {
    public final FormularioVisita formulario;
    public final ParseObject cliente;

    @Override
    public final void onClick(final View view) {
        // Saving is turned on before the date check, so the button is locked at once; the no-date
        // branch turns it off again.
        formulario.setSaving(true);
        if(formulario.visitDate != null) {
            ParseQuery rutero = new ParseQuery("Rutero");
            Objects.requireNonNull(cliente);
            ParseObject clientePointer = cliente.getParseObject("ClientePointer");
            rutero.whereEqualTo("ClientePointer", clientePointer);
            ParseUser user = ParseUser.getCurrentUser();
            rutero.whereEqualTo("UsuarioPointer", user);
            rutero.whereEqualTo("checkIn_Fecha", formulario.visitDate);
            RuteroCheckCallback callback=new RuteroCheckCallback(formulario,cliente);
            // The query runs in the background. A row that is not found comes back as an
            // OBJECT_NOT_FOUND error, which RuteroCheckCallback treats as permission to create
            // one.
            rutero.getFirstInBackground(callback);
        } else {
            formulario.setSaving(false);
            DialogUtils.showDialog(formulario, formulario.getString(R.string.elegir_fecha), formulario.getString(R.string.elegir_fecha_mensaje));
        }

    }

    public VisitCheckClickListener(FormularioVisita formulario, ParseObject cliente) {
        this.formulario = formulario;
        this.cliente = cliente;
    }
}
