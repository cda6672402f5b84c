/*
 * Handles the result of a Parse lookup for a visit record on the activity registration screen. On
 * success it stores the record on the fragment, drops a map marker at the record's stored
 * coordinates with the check-in time as its snippet, and shows the photo buttons. On failure it
 * resets the visit buttons and clears the local visit flag through checkVisitLocal(false).
 */
package app.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import app.util.StringHelper;

public final class ActivityLocationCallback implements GetCallback<ParseObject> {
    public final RegistroActivityFragment fragment;

    public ActivityLocationCallback(RegistroActivityFragment registroActivityFragment) {
        this.fragment = registroActivityFragment;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        // Parse reports success with a null exception, and parseObject is only read on that
        // branch.
        boolean success = e == null;
        if (success) {
            // The record is stored before the coordinate check, so the fragment holds the visit
            // even when no marker can be drawn.
            fragment.clientVisit = parseObject;
            ParseGeoPoint parseGeoPoint = parseObject.getParseGeoPoint("Coord_Actividad");
            // A record without "Coord_Actividad" gets no marker but still turns the photo buttons
            // on.
            if (parseGeoPoint != null) {
                GoogleMap mapMarkerCollection = fragment.map;
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.icon = BitmapDescriptorFactory.fromResource(R.drawable.marker_clie_out);
                markerOptions.position(new LatLng(parseGeoPoint.latitude, parseGeoPoint.longitude));
                markerOptions.title = fragment.context.getString(R.string.actividad_sin_definir);
                StringBuilder sb = new StringBuilder();
                // The snippet is the check-in label resource, a space, and then the "hora_checkIn"
                // field as StringHelper appends it.
                StringHelper.appendResource(fragment.context, R.string.hora_in, sb, " ");
                markerOptions.snippet = StringHelper.getParseString(parseObject, "hora_checkIn", sb);
                mapMarkerCollection.addMarker(markerOptions);
            }
            fragment.setPhotoButtonsVisible(Boolean.TRUE);
            return;
        }
        fragment.resetVisitButtons();
        fragment.checkVisitLocal(false);
    }
}
