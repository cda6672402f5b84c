/*
 * Decides whether a route visit can be created after a lookup for an existing "Rutero" row with
 * the same client, user and date. If a row exists, or the lookup fails with anything other than
 * not-found, saving is turned off and the user is told. Otherwise a new Rutero row is built from
 * the current user and the client's ClientePointer, and it is saved with its result passed to
 * SaveVisitCallback on the main thread.
 */
package app.ui;

import com.mellalix.asesor.FormularioVisita;
import com.mellalix.asesor.R;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseTaskUtils;
import com.parse.ParseUser;

import java.util.Objects;
import app.common.DialogUtils;

public final class RuteroCheckCallback implements GetCallback<ParseObject> {
    public final FormularioVisita formulario;
    public final ParseObject cliente;

    @Override
    public final void done (ParseObject resultado, ParseException error) {

        // No row found is the only error that leads to creating a row.

        Objects.requireNonNull(formulario);
        // A found row takes priority even if an error is also present.
        if (resultado != null) {
            formulario.setSaving(false);
            DialogUtils.showDialog(formulario, formulario.getString(R.string.ya_existe_rutero), formulario.getString(R.string.ya_existe_rutero_mensaje));
        } else if (error != null && error.getCode() != ParseException.OBJECT_NOT_FOUND) {
            formulario.setSaving(false);
            DialogUtils.showToast(formulario.getApplicationContext(), formulario.getString(R.string.error) + " " + error.getMessage());
        } else {
            ParseObject rutero = new ParseObject("Rutero");
            // The current user must be logged in and have a "nombre", or NullPointerException is
            // thrown while saving is still on.
            String nombre = ParseUser.getCurrentUser().getString("nombre");
            Objects.requireNonNull(nombre);
            rutero.put("User", nombre);
            rutero.put("UsuarioPointer", ParseUser.getCurrentUser());
            Objects.requireNonNull(cliente);
            ParseObject clientePointer=cliente.getParseObject("ClientePointer");
            Objects.requireNonNull(clientePointer);
            // The row's coordinates come from the client's own Ubicacion point, so a client
            // without one cannot be scheduled.
            ParseGeoPoint ubicacion=clientePointer.getParseGeoPoint("Ubicacion");
            Objects.requireNonNull(ubicacion);
            rutero.put("Coord_Actividad", ubicacion);
            clientePointer= cliente.getParseObject("ClientePointer");
            Objects.requireNonNull(clientePointer);
            rutero.put("ClientePointer", clientePointer);
            clientePointer= cliente.getParseObject("ClientePointer");
            Objects.requireNonNull(clientePointer);
            nombre = clientePointer.getString("Nombre");
            Objects.requireNonNull(nombre);
            rutero.put("Cliente", nombre);
            // Uses the same visitDate that the lookup matched on, so a second attempt for this
            // client, user and date finds this row and is refused.
            rutero.put("checkIn_Fecha", formulario.visitDate);
           SaveVisitCallback callback=new SaveVisitCallback(formulario);
            ParseTaskUtils.callbackOnMainThreadAsync(rutero.saveInBackground(),callback);
        }

    }

    public RuteroCheckCallback(FormularioVisita formulario, ParseObject cliente) {
        this.formulario = formulario;
        this.cliente = cliente;
    }
}
