/*
 * Handles the confirm button of a dialog that records a new "Gestion" activity for a client at a
 * map marker's position. It starts a query for today's still-open, undefined activity of the
 * current user and passes the result to SessionTokenCallback. Without waiting for that query, it
 * builds a new record with check-in date and time, client pointer and name, placeholder activity
 * and checkout texts, and the marker's snippet as description. It then pins the record in the
 * background, and VisitUpdateCallback runs on the main thread when the pin finishes.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.Log;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseTaskUtils;
import com.parse.ParseUser;

import c.f.a.models.ParseItem;
import com.google.android.gms.maps.model.Marker;

import java.util.Objects;
import app.common.DialogUtils;
import app.util.StringHelper;

public final class SaveActivityClickListener implements DialogInterface.OnClickListener {
    public final RegistroActivityFragment fragment;
    public final Marker location;
    public final ParseItem clientHolder;

    public SaveActivityClickListener(RegistroActivityFragment registroActivityFragment, Marker location, ParseItem parseItem) {
        this.fragment = registroActivityFragment;
        this.location = location;
        this.clientHolder = parseItem;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        Objects.requireNonNull(fragment);
        // This local ParseGeoPoint hides the field; this.location is still the marker.
        ParseGeoPoint location = new ParseGeoPoint(this.location.getPosition().latitude, this.location.getPosition().longitude);
        String nota = this.location.getSnippet();
        ParseObject clientePojo = clientHolder.object;
        // Look up today's still-open, undefined activity of this user
        ParseQuery query = StringHelper.localQuery("Gestion");
        query.builder.includes.add("ClientePointer");
        String fecha = DialogUtils.currentDate();
        query.builder.where.put("checkIn_Fecha", fecha);
        ParseUser user = fragment.currentUser;
        query.builder.where.put("Usuario", user);
        String sinDefinir = fragment.context.getString(R.string.sin_definir);
        query.builder.where.put("hora_checkOut", sinDefinir);
        String actividadSinDefinir = fragment.context.getString(R.string.actividad_sin_definir);
        query.builder.where.put("Gestion", actividadSinDefinir);
        // The query result is handled only by SessionTokenCallback; nothing below depends on it.
        query.getFirstInBackground(SessionTokenCallback.INSTANCE);
        ParseObject gestion = new ParseObject("Gestion");
        gestion.put("Usuario", fragment.currentUser);
        gestion.put("Coord_Actividad", location);
        gestion.put("checkIn_Fecha", DialogUtils.currentDate());
        gestion.put("hora_checkIn", DialogUtils.currentTime());
        gestion.put("ClientePointer", clientePojo);
        String name2 = clientePojo.getString("Nombre");
        // A client without Nombre throws here, before anything is pinned.
        Objects.requireNonNull(name2);
        gestion.put("Cliente", name2);
        gestion.put("Tipo", "cliente");
        // The same localized placeholders that the query filters on, so this record matches that
        // query while it stays open.
        gestion.put("Gestion", fragment.context.getString(R.string.actividad_sin_definir));
        gestion.put("Monto_Desc", "");
        gestion.put("Descripcion", nota);
        // The user's Ciudad is copied into the record's Zona field.
        StringHelper.copyParseField(fragment.currentUser, "Ciudad", gestion, "Zona");
        gestion.put("hora_checkOut", fragment.context.getString(R.string.sin_definir));
        // The pin's result is delivered on the main thread to VisitUpdateCallback with the
        // fragment and client.
        ParseTaskUtils.callbackOnMainThreadAsync(gestion.pinInBackground(), new VisitUpdateCallback(fragment, clientePojo));
        String clientName = clientePojo.getString("Nombre");
        Objects.requireNonNull(clientName);
        Log.i("count", clientName);

    }
}
