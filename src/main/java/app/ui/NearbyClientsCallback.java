/*
 * Places markers for the nearby clients returned by a query on the registration map. An empty or
 * null result shows a notice dialog and resets the visit buttons. Each client with a location
 * becomes a marker, and its ParseItem is added to the fragment's visit list. With more than one
 * result, the camera centres on the queried location.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import c.f.a.models.ParseItem;
import app.util.StringHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import java.util.List;
import java.util.Objects;

/**
 * Callback que pinta en el mapa los clientes cercanos devueltos por la
 * consulta. Si no hay ninguno, muestra un diálogo de aviso.
 */
public final class NearbyClientsCallback implements FindCallback<ParseObject> {
    public final RegistroActivityFragment fragment;
    public final GoogleMap map;
    public final Context context;
    /**
     * The queried point, which is where the camera centres, not any client's position.
     */
    public final ParseGeoPoint location;

    public NearbyClientsCallback(RegistroActivityFragment fragment, GoogleMap map, Context context, ParseGeoPoint location) {
        this.fragment = fragment;
        this.map = map;
        this.context = context;
        this.location = location;
    }

    @Override
    public final void done(List<ParseObject> clients, ParseException exception) {
        Objects.requireNonNull(fragment);
        // A null list, including a query that failed, takes this notice path. The client progress
        // view is left as it is here.
        if (clients == null || clients.isEmpty()) {
            String title = context.getString(R.string.sin_cliente_cercanos);
            String message = context.getString(R.string.no_cliente_cercano);
            new AlertDialog.Builder(context).setTitle(title).setIcon(R.mipmap.ic_error).setMessage(message).setPositiveButton(context.getString(R.string.ok), NoNearbyClientsDismissListener.INSTANCE).show();
            fragment.resetVisitButtons();
            return;
        }
        for (ParseObject customer : clients) {
            ParseGeoPoint customerLocation = customer.getParseGeoPoint("Ubicacion");
            // Clients without a Ubicacion point get no marker and are not added to visitList.
            if (customerLocation != null) {
                LatLng customerPosition = new LatLng(customerLocation.latitude, customerLocation.longitude);
                ParseItem parseItem = new ParseItem();
                MarkerOptions clientOption = new MarkerOptions();
                clientOption.icon = BitmapDescriptorFactory.fromResource(R.drawable.marker_clie);
                StringBuilder title2 = new StringBuilder();
                // The title is built with StringHelper from the visita_a string, a space and the
                // customer's Nombre value.
                StringHelper.appendResource(context, R.string.visita_a, title2, " ");
                clientOption.title = StringHelper.getParseString(customer, "Nombre", title2);
                clientOption.position(customerPosition);
                clientOption.draggable = true;
                clientOption.snippet = customer.getString("Direccion");
                Marker aux = map.addMarker(clientOption);
                Objects.requireNonNull(aux);
                try {
                    // The info window opens for every marker in turn. RemoteException from the map
                    // delegate is rethrown unchecked as RuntimeRemoteException.
                    aux.delegate.showInfoWindow();
                    parseItem.object = customer;
                    fragment.visitList.add(parseItem);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        }
        // The count includes clients skipped for lacking a location. For example, 3 results with 1
        // located still move the camera. Zoom 25.0 is applied on the fragment's map only when that
        // map is set.
        if (clients.size() > 1) {
            LatLng location2 = new LatLng(location.latitude, location.longitude);
            GoogleMap fragmentMap = fragment.map;
            if (fragmentMap != null) {
                fragmentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location2, 25.0f));
            }
        }
        // The progress view is hidden only on the non-empty path.
        fragment.clientProgress.setVisibility(View.GONE);
    }
}
