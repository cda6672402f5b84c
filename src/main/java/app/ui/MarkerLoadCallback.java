/*
 * Handles the result of fetching one ParseObject for the registration fragment. On success it
 * stores the object as officeVisit and, if the object has an activity coordinate, adds a marker
 * there titled with its Gestion value. On failure it resets the visit buttons and calls
 * checkBankLocal(false).
 */
package app.ui;

import com.google.android.gms.maps.model.LatLng;
import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import app.util.StringHelper;

public final class MarkerLoadCallback implements GetCallback<ParseObject> {
    public final RegistroActivityFragment fragment;

    public MarkerLoadCallback(RegistroActivityFragment registroActivityFragment) {
        this.fragment = registroActivityFragment;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        if (e == null) {
            // The object is stored even when it has no Coord_Actividad, so the fragment keeps it
            // although no marker is drawn.
            fragment.officeVisit = parseObject;
            ParseGeoPoint parseGeoPoint = parseObject.getParseGeoPoint("Coord_Actividad");
            if (parseGeoPoint != null) {
                GoogleMap map = fragment.map;
                MarkerOptions markerSpec = new MarkerOptions();
                markerSpec.icon = BitmapDescriptorFactory.fromResource(R.drawable.marker_banco_out);
                markerSpec.position(new LatLng(parseGeoPoint.latitude, parseGeoPoint.longitude));
                markerSpec.title = parseObject.getString("Gestion");
                StringBuilder sb = new StringBuilder();
                // The builder holds the hora_in label and a space; getParseString receives it
                // along with the hora_checkIn key to produce the marker snippet.
                StringHelper.appendResource(fragment.context, R.string.hora_in, sb, " ");
                markerSpec.snippet = StringHelper.getParseString(parseObject, "hora_checkIn", sb);
                map.addMarker(markerSpec);
                return;
            }
            return;
        }
        fragment.resetVisitButtons();
        fragment.checkBankLocal(false);
    }
}
