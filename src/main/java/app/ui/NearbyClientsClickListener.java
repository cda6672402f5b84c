/*
 * Handles the client check-in button. With a known location and map, it shows the client progress
 * indicator and hides the client buttons and the lunch, office and bank frames. It then queries
 * the current user's Clientes within a small radius of the location, and NearbyClientsCallback
 * receives the results with the map, context and location. Without a location or map it restores
 * the buttons and shows the sin_localizar message.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import app.util.StringHelper;
import com.google.android.gms.maps.GoogleMap;
import app.common.DialogUtils;

public final class NearbyClientsClickListener implements View.OnClickListener {
    public final RegistroActivityFragment fragment;

    public NearbyClientsClickListener(RegistroActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ParseGeoPoint parseGeoPoint = fragment.currentLocation;
        if(parseGeoPoint!=null&&fragment.map!=null){
            // Unlike the lunch and office handlers, buttons are hidden only after the location
            // check has passed.
            fragment.clientProgress.setVisibility(View.VISIBLE);
            fragment.visitClienteFab.setVisibility(View.GONE);
            fragment.visitClienteOutFab.setVisibility(View.GONE);
            fragment.lunchFrame.setVisibility(View.GONE);
            fragment.officeFrame.setVisibility(View.GONE);
            fragment.bankFrame.setVisibility(View.GONE);
            // currentLocation is read a second time; this second read is the one sent to the query
            // and the callback.
            ParseGeoPoint parseGeoPoint2=fragment.currentLocation;
            GoogleMap googleMap = fragment.map;
            Context context = fragment.context;
            ParseQuery<ParseObject> nearbyClients = StringHelper.localQuery("Clientes");
            nearbyClients.whereEqualTo("Usuario", fragment.currentUser);
            // radians, i.e. about 100 m on the earth's surface
            nearbyClients.whereWithinRadians("Ubicacion", parseGeoPoint2, 1.5696123057604773E-5d);
            nearbyClients.findInBackground(new NearbyClientsCallback(fragment, googleMap, context, parseGeoPoint2));
        }else {
            fragment.resetVisitButtons();
            DialogUtils.showDialog(fragment.context, fragment.context.getString(R.string.sin_localizar), fragment.context.getString(R.string.sin_localizar_mensaje));

        }
    }
}
