/*
 * Receives a list of Parse visit objects and adds map markers for them. Only visits with a
 * Coord_Actividad point are drawn. Each Tipo is compared with the client, lunch, bank and office
 * string resources. A matching visit gets that type's icon, a title and a snippet built from its
 * check-in and check-out times, and the marker is added to fragment.map.
 */
package app.ui;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import java.util.List;
import java.util.Objects;

/**
 * Draws a marker for each of the day's visits that has coordinates, by the visit's type.
 */
public final class VisitMarkersCallback implements FindCallback<ParseObject> {
    public final RegistroActivityFragment fragment;

    public VisitMarkersCallback(RegistroActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(List<ParseObject> coords, ParseException e) {
        // The list is only read when no error was reported.
        // On error nothing is drawn and no message is shown.
        if (e == null) {
            // When e is null, coords is read without a null check.
            for (ParseObject visit : coords) {
                // Visits without Coord_Actividad are skipped silently.
                final ParseGeoPoint geo = visit.getParseGeoPoint("Coord_Actividad");
                if (geo != null) {
                    // Tipo is compared with localized resource strings, so a stored value only
                    // matches when it equals the string of the current locale. A null Tipo matches
                    // none of the four checks.
                    String type = visit.getString("Tipo");
                    // Marcador de visita a cliente:
                    if (type != null && type.equals(fragment.context.getString(R.string.cliente))) {
                        // Crear marcador de destino y añadirlo al mapa.
                        MarkerOptions markerOptions = new MarkerOptions();
                        // Client markers are draggable, as are those of the other three types.
                        markerOptions.draggable = true;
                        markerOptions.icon = BitmapDescriptorFactory.fromResource(R.drawable.marker_clie_visitado);
                        markerOptions.position(new LatLng(geo.getLatitude(), geo.getLongitude()));
                        ParseObject client = visit.getParseObject("ClientePointer");
                        // A visit of client type without ClientePointer throws
                        // NullPointerException here. The rest of the list is then never drawn.
                        Objects.requireNonNull(client);
                        final String clientName = client.getString("Nombre");
                        // The client's Nombre becomes the marker title, while the other types get
                        // a fixed "visita_a" title.
                        markerOptions.title = clientName;
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(fragment.context.getString(R.string.hora_in)).append(" ");
                        stringBuilder.append(visit.getString("hora_checkIn")).append(", ");
                        stringBuilder.append(fragment.context.getString(R.string.hora_out)).append(" ");
                        stringBuilder.append(visit.getString("hora_checkOut")).append(", ");
                        stringBuilder.append(fragment.context.getString(R.string.gestion)).append(" ");
                        stringBuilder.append(visit.getString("Gestion"));
                        // With check-in "09:00", check-out "09:30" and Gestion "Cobro", the
                        // snippet reads hora_in's text, " 09:00, ", then hora_out's text, " 09:30,
                        // ", then gestion's text, " Cobro".
                        markerOptions.snippet = stringBuilder.toString();
                        // fragment.map is used without a null check in all four branches.
                        fragment.map.addMarker(markerOptions);
                    }
                    // Marcador de visita a almuerzo:
                    if (type != null && type.equals(fragment.context.getString(R.string.lunch))) {
                        // Crear marcador de destino y añadirlo al mapa.
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.draggable = true;
                        markerOptions.icon = BitmapDescriptorFactory.fromResource(R.drawable.marker_almuerzo_visitado);
                        markerOptions.position(new LatLng(geo.getLatitude(), geo.getLongitude()));
                        // The title is the visita_a text, a space, and the almuerzo text.
                        StringBuilder titleBuilder = new StringBuilder();
                        titleBuilder.append(fragment.context.getString(R.string.visita_a)).append(" ");
                        titleBuilder.append(fragment.context.getString(R.string.almuerzo));
                        markerOptions.title = titleBuilder.toString();
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(fragment.context.getString(R.string.hora_in)).append(" ");
                        stringBuilder.append(visit.getString("hora_checkIn")).append(", ");
                        stringBuilder.append(fragment.context.getString(R.string.hora_out)).append(" ");
                        stringBuilder.append(visit.getString("hora_checkOut")).append(", ");
                        stringBuilder.append(fragment.context.getString(R.string.gestion));
                        // The lunch snippet has no value after the gestion label. The bank and
                        // office snippets are built the same way.
                        markerOptions.snippet = stringBuilder.toString();
                        fragment.map.addMarker(markerOptions);
                    }

                    // Marcador de visita a banco:
                    if (type != null && type.equals(fragment.context.getString(R.string.banco_))) {
                        // Crear marcador de destino y añadirlo al mapa.
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.draggable = true;
                        markerOptions.icon = BitmapDescriptorFactory.fromResource(R.drawable.marker_banco_visitado);
                        markerOptions.position(new LatLng(geo.getLatitude(), geo.getLongitude()));
                        StringBuilder titleBuilder = new StringBuilder();
                        titleBuilder.append(fragment.context.getString(R.string.visita_a)).append(" ");
                        // Matching uses banco_, while the title text comes from the banco
                        // resource.
                        titleBuilder.append(fragment.context.getString(R.string.banco));
                        markerOptions.title = titleBuilder.toString();
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(fragment.context.getString(R.string.hora_in)).append(" ");
                        stringBuilder.append(visit.getString("hora_checkIn")).append(", ");
                        stringBuilder.append(fragment.context.getString(R.string.hora_out)).append(" ");
                        stringBuilder.append(visit.getString("hora_checkOut")).append(", ");
                        stringBuilder.append(fragment.context.getString(R.string.gestion));
                        markerOptions.snippet = stringBuilder.toString();
                        fragment.map.addMarker(markerOptions);
                    }

                    // Marcador de visita a oficina:
                    if (type != null && type.equals(fragment.context.getString(R.string.oficina))) {
                        // Crear marcador de destino y añadirlo al mapa.
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.draggable = true;
                        markerOptions.icon = BitmapDescriptorFactory.fromResource(R.drawable.marker_oficina_visitada);
                        markerOptions.position(new LatLng(geo.getLatitude(), geo.getLongitude()));
                        StringBuilder titleBuilder = new StringBuilder();
                        titleBuilder.append(fragment.context.getString(R.string.visita_a)).append(" ");
                        // Matching used the oficina resource, while the title text comes from
                        // Oficina as it stands.
                        titleBuilder.append(fragment.context.getString(R.string.Oficina));
                        markerOptions.title = titleBuilder.toString();
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(fragment.context.getString(R.string.hora_in)).append(" ");
                        stringBuilder.append(visit.getString("hora_checkIn")).append(", ");
                        stringBuilder.append(fragment.context.getString(R.string.hora_out)).append(" ");
                        stringBuilder.append(visit.getString("hora_checkOut")).append(", ");
                        stringBuilder.append(fragment.context.getString(R.string.gestion));
                        markerOptions.snippet = stringBuilder.toString();
                        fragment.map.addMarker(markerOptions);
                    }
                }
            }
        }
    }
}
