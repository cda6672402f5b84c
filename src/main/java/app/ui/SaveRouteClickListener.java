/*
 * Saves a visit route: one "Rutero" object for each pair of selected client and scheduled date.
 * For example, 3 clients and 2 dates queue 6 objects. Each object carries the current user's
 * nombre and pointer, the client's Ubicacion, pointer and Nombre, and the date. After the loop, a
 * dialog lets the user return to the registration screen (NavigateToRegistroListener) or plan
 * another route (NavigateToCalendarListener).
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.mellalix.asesor.MapsRuteroFragment;
import com.mellalix.asesor.R;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseUser;

import c.f.a.models.VisitItem;

import java.util.Objects;

public final class SaveRouteClickListener implements View.OnClickListener {
    public final MapsRuteroFragment fragment;

    public SaveRouteClickListener(MapsRuteroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // showProgress is called with false before the objects are built and with true after all
        // of them are queued.
        fragment.showProgress(Boolean.FALSE);

        // One "Rutero" entry per selected client and scheduled date
        for (VisitItem clienteItem : fragment.rutaItems) {
            for (String fecha : fragment.scheduledDates) {
                ParseObject ruteroObject = new ParseObject("Rutero");
                String name = ParseUser.getCurrentUser().getString("nombre");
                // A missing user nombre, client Ubicacion or client Nombre throws. Objects queued
                // in earlier iterations stay queued, and the dialog is not shown.
                Objects.requireNonNull(name);
                ruteroObject.put("User", name);
                ruteroObject.put("UsuarioPointer", ParseUser.getCurrentUser());
                ParseGeoPoint location = clienteItem.visit.getParseGeoPoint("Ubicacion");
                Objects.requireNonNull(location);
                ruteroObject.put("Coord_Actividad", location);
                ruteroObject.put("ClientePointer", clienteItem.visit);
                name = clienteItem.visit.getString("Nombre");
                Objects.requireNonNull(name);
                ruteroObject.put("Cliente", name);
                ruteroObject.put("checkIn_Fecha", fecha);
                // saveEventually returns without waiting, so the dialog can appear before any
                // entry reaches the server.
                ruteroObject.saveEventually();
            }
        }

        Context context = fragment.context;
        fragment.showProgress(Boolean.TRUE);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(fragment.getString(R.string.rutero_guardado));
        builder.setMessage(fragment.getString(R.string.rutero_guardado_message));
        builder.setNegativeButton(fragment.getString(R.string.regresar_inicio), new NavigateToRegistroListener(fragment));
        builder.setPositiveButton(fragment.getString(R.string.guardar_otra_ruta), new NavigateToCalendarListener(fragment));
        builder.create().show();
    }
}
