package app.ui;

import app.util.StringHelper;
import c.e.a.b.h.b_2;
import c.e.a.b.h.g.e_2;
import com.google.android.gms.maps.model.LatLng;
import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

/**
 * Marks the open activity on the map. When none is found, clears the activity and turns bank state
 * off.
 */
public final class ActivityMarkerCallback implements GetCallback {
    public final RegistroActivityFragment fragment;

    public ActivityMarkerCallback(RegistroActivityFragment registroActivityFragment) {
        this.fragment = registroActivityFragment;
    }

    @Override // com.parse.GetCallback
    public final void done(Object obj, Throwable th) {
        ParseObject parseObject = (ParseObject) obj;
        ParseException parseException = (ParseException) th;
        RegistroActivityFragment registroActivityFragment = this.fragment;
        // Any error, including no matching record, resets the screen.
        if (parseException != null) {
            registroActivityFragment.resetVisitButtons();
            registroActivityFragment.checkBankLocal(false);
            return;
        }
        registroActivityFragment.selectedObject = parseObject;
        ParseGeoPoint parseGeoPoint = parseObject.getParseGeoPoint("Coord_Actividad");
        // A record without coordinates stays selected but gets no marker.
        if (parseGeoPoint != null) {
            b_2 map = registroActivityFragment.map;
            e_2 markerOptions = new e_2();
            markerOptions.e = c.e.a.b.b.a_2.y(R.drawable.marker_oficina_out);
            markerOptions.k(new LatLng(parseGeoPoint.latitude, parseGeoPoint.longitude));
            markerOptions.c_4 = parseObject.getString("Gestion");
            StringBuilder sb = new StringBuilder();
            // Snippet is the localized check-in label, a space, then the hora_checkIn value.
            StringHelper.appendResource(registroActivityFragment.context, R.string.hora_in, sb, " ");
            markerOptions.d = StringHelper.getParseString(parseObject, "hora_checkIn", sb);
            map.a(markerOptions);
        }
    }
}
