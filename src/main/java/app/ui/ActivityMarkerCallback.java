/*
 * Receives the result of a single-object fetch for the activity registration fragment. On an error
 * it resets the visit buttons and rechecks the bank state with false. On success it stores the
 * object as the fragment's selection. If the object has an activity coordinate, it also drops an
 * office marker there, titled with its "Gestion" text and with the check-in hour as the snippet.
 */
package app.ui;

import app.util.StringHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.LatLng;
import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

public final class ActivityMarkerCallback implements GetCallback<ParseObject> {
    public final RegistroActivityFragment fragment;

    public ActivityMarkerCallback(RegistroActivityFragment registroActivityFragment) {
        this.fragment = registroActivityFragment;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException parseException) {
        // Any error takes this path and leaves selectedObject as it was.
        if (parseException != null) {
            fragment.resetVisitButtons();
            fragment.checkBankLocal(false);
            return;
        }
        // Stored even when the object has no coordinate, so the fragment can use the selection
        // without a marker.
        fragment.selectedObject = parseObject;
        ParseGeoPoint parseGeoPoint = parseObject.getParseGeoPoint("Coord_Actividad");
        if (parseGeoPoint != null) {
            GoogleMap map = fragment.map;
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon = BitmapDescriptorFactory.fromResource(R.drawable.marker_oficina_out);
            markerOptions.position(new LatLng(parseGeoPoint.latitude, parseGeoPoint.longitude));
            markerOptions.title = parseObject.getString("Gestion");
            // The builder starts with the hora_in resource text and a space, and getParseString
            // gets that prefix together with the hora_checkIn field to form the snippet.
            StringBuilder sb = new StringBuilder();
            StringHelper.appendResource(fragment.context, R.string.hora_in, sb, " ");
            markerOptions.snippet = StringHelper.getParseString(parseObject, "hora_checkIn", sb);
            map.addMarker(markerOptions);
        }
    }
}
