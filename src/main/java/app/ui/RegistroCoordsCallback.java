/*
 * Handles the lookup of the lunch visit record. On success it stores the record on the fragment.
 * When the record has coordinates, it also adds a marker there, titled with its Gestion text and
 * with the check-in time as snippet. On an error it resets the visit buttons and calls
 * checkLunchLocal(false).
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;

public final class RegistroCoordsCallback implements GetCallback<ParseObject> {

    public final RegistroActivityFragment fragment;

    public RegistroCoordsCallback(RegistroActivityFragment Fragment) {
        fragment = Fragment;

    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {


        if (e == null) {
            fragment.lunchVisit = parseObject;

            ParseGeoPoint coords = parseObject.getParseGeoPoint("Coord_Actividad");

            // Without coordinates the record is still kept on the fragment but no marker is drawn.
            if (coords != null) {

                GoogleMap map = fragment.map;

                MarkerOptions markerOptions = new MarkerOptions();

                markerOptions.icon = BitmapDescriptorFactory.fromResource(R.drawable.marker_almue_out);
                markerOptions.position(new LatLng(coords.latitude, coords.longitude));
                markerOptions.title = parseObject.getString("Gestion");
                StringBuilder snippet = new StringBuilder();
                snippet.append(fragment.context.getString(R.string.hora_in));
                snippet.append(" ");
                snippet.append(parseObject.getString("hora_checkIn"));
                // Example snippet: the hora_in text, a space, then the stored hora_checkIn value.
                markerOptions.snippet = snippet.toString();


                map.addMarker(markerOptions);

            }

        } else {
            fragment.resetVisitButtons();
            fragment.checkLunchLocal(false);
            Log.i("visitaAlmuerzo", "falseq");

        }
    }
}
