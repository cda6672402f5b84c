/*
 * Draws a client route once the Google map is ready. It reads VisitItem objects from the
 * fragment's arguments under "key", places one marker per client at its "Ubicacion" point, joins
 * the points in list order with a geodesic polyline, and moves the camera to the first one. It
 * also stores the items in rutaItems and the dates passed under "fechas" in scheduledDates, then
 * fills the fragment's list view from those dates. Nothing happens when the fragment has no
 * arguments.
 */
package app.ui;

import android.content.Context;
import android.os.RemoteException;
import android.widget.ArrayAdapter;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.mellalix.asesor.MapsRuteroFragment;
import com.mellalix.asesor.R;
import com.parse.ParseGeoPoint;

import c.f.a.models.VisitItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final MapsRuteroFragment fragment;

    @Override
    public final void onMapReady(GoogleMap map) {
        // Does nothing when the fragment has no arguments.
        if (fragment.getArguments() != null) {

            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.color = fragment.context.getColor(R.color.colorAccent);
            // The width is in screen pixels, so a width of 4 gives a thin line.
            polylineOptions.width = 4.0F;
            polylineOptions.geodesic= true;

            Polyline polyline;
            try {
                // The polyline is added with no points; they are set once every marker is placed.
                // Map calls that throw RemoteException are rethrown wrapped in RuntimeRemoteException.
                polyline = map.delegate.addPolyline(polylineOptions);
                Objects.requireNonNull(polyline, "null reference");
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }

            List<LatLng> latLngs = new ArrayList();
            // Every element must be a VisitItem, or the cast in the loop below throws
            // ClassCastException.
            List  clienteItems= (List)fragment.getArguments().getSerializable("key");

            fragment.rutaItems = clienteItems;
            if (clienteItems != null) {
                Iterator iterator = clienteItems.iterator();

                while(iterator.hasNext()) {
                    VisitItem clienteItem = (VisitItem)iterator.next();

                    // Each client must carry a Ubicacion geopoint. One without it throws
                    // NullPointerException: markers placed before it stay on the map, but the
                    // polyline gets no points.
                    ParseGeoPoint location = clienteItem.visit.getParseGeoPoint("Ubicacion");
                    Objects.requireNonNull(location);
                    double lat = location.latitude;

                    location=clienteItem.visit.getParseGeoPoint("Ubicacion");
                    Objects.requireNonNull(location);
                    double lng = location.longitude;

                    LatLng latLng = new LatLng(lat, lng);
                    MarkerOptions options = new MarkerOptions();
                    options.position(latLng);
                    // The marker shows the client's Nombre as its title and Direccion as its
                    // snippet when tapped.
                    options.title = clienteItem.visit.getString("Nombre");
                    options.snippet = clienteItem.visit.getString("Direccion");
                    options.icon = BitmapDescriptorFactory.fromResource(R.drawable.marker_clie);
                    map.addMarker(options);
                    latLngs.add(latLng);


                }
                try {
                    // The points are set in one call after the loop, so the line follows list
                    // order; for items A, B and C it runs A to B to C.
                    polyline.setPoints(latLngs);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }

            // When the item list is null or empty, the camera is not moved.
            if (!latLngs.isEmpty()) {
                // Zoom level 20 is a close-up centred on the first client only, so the other
                // clients may lie off screen.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLngs.get(0), 20.0F);

                try {
                    map.delegate.moveCamera(cameraUpdate.cameraPosition);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }

            List  fechas= (List)fragment.getArguments().getSerializable("fechas");
            fragment.scheduledDates = fechas;
            // Stays null when no dates were passed, so setAdapter(null) leaves the list empty.
            ArrayAdapter  arrayAdapter = null;
            if(fechas != null) {
                Context context = fragment.rootView.getContext();
                List scheduledDates = fragment.scheduledDates;
                // Each date is shown by its toString() text in the list_content view of a
                // dates_row layout.
                arrayAdapter= new ArrayAdapter(context, R.layout.dates_row,R.id.list_content, scheduledDates);

            }
            fragment.listView.setAdapter(arrayAdapter);

        }


    }

    public MapReadyCallback(MapsRuteroFragment fragment) {
        this.fragment = fragment;
    }
}
