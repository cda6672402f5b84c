package app.ui;

import android.content.Context;
import android.os.RemoteException;
import android.widget.ArrayAdapter;

import com.google.android.gms.maps.model.LatLng;
import com.mellalix.asesor.MapsRuteroFragment;
import com.mellalix.asesor.R;
import com.parse.ParseGeoPoint;

import c.f.a.models.VisitItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class MapReadyCallback implements c.e.a.b.h.d_2 {
    public final MapsRuteroFragment fragment;

    @Override
    public final void w(c.e.a.b.h.b_2 map) {
        MapsRuteroFragment fragment = this.fragment;
        // Does nothing when fragment.g is null.
        if (fragment.getArguments() != null) {

            c.e.a.b.h.g.g_2 polylineOptions = new c.e.a.b.h.g.g_2();
            polylineOptions.d = fragment.context.getColor(R.color.colorAccent);
            polylineOptions.c_4 = 4.0F;
            polylineOptions.h= true;

            c.e.a.b.f.e.l_2 polyline;
            try {
                // The polyline is added with no points; they are set once every marker is placed.
                // Map calls that throw RemoteException are rethrown wrapped in h_2.
                polyline = map.a.D(polylineOptions);
                Objects.requireNonNull(polyline, "null reference");
            } catch (RemoteException e) {
                throw new c.e.a.b.h.g.h_2(e);
            }

            List<LatLng> latLngs = new ArrayList();
            List  clienteItems= (List)fragment.getArguments().getSerializable("key");

            // rutaItems is overwritten even when no list is stored under "key".
            fragment.rutaItems = clienteItems;
            if (clienteItems != null) {
                Iterator iterator = clienteItems.iterator();

                while(iterator.hasNext()) {
                    VisitItem clienteItem = (VisitItem)iterator.next();

                    // Every item needs an Ubicacion point; a missing one throws
                    // NullPointerException.
                    ParseGeoPoint location = clienteItem.visit.getParseGeoPoint("Ubicacion");
                    Objects.requireNonNull(location);
                    double lat = location.latitude;

                    location=clienteItem.visit.getParseGeoPoint("Ubicacion");
                    Objects.requireNonNull(location);
                    double lng = location.longitude;

                    LatLng latLng = new LatLng(lat, lng);
                    c.e.a.b.h.g.e_2 options = new c.e.a.b.h.g.e_2();
                    options.k(latLng);
                    options.c_4 = clienteItem.visit.getString("Nombre");
                    options.d = clienteItem.visit.getString("Direccion");
                    options.e = c.e.a.b.b.a_2.y(R.drawable.marker_clie);
                    // Each item gets a marker titled with its Nombre and Direccion. Its point is
                    // appended to the route in list order.
                    map.a(options);
                    latLngs.add(latLng);


                }
                try {
                    polyline.a0(latLngs);
                } catch (RemoteException e) {
                    throw new c.e.a.b.h.g.h_2(e);
                }
            }

            // When the item list is null or empty, the camera is not moved.
            if (!latLngs.isEmpty()) {
                c.e.a.b.h.a_2 cameraUpdate = c.e.a.b.b.a_2.E((LatLng)latLngs.get(0), 20.0F);

                try {
                    map.a.p(cameraUpdate.a);
                } catch (RemoteException e) {
                    throw new c.e.a.b.h.g.h_2(e);
                }
            }

            // Without "fechas" the list view receives a null adapter, which removes any earlier
            // one.
            List  fechas= (List)fragment.getArguments().getSerializable("fechas");
            fragment.scheduledDates = fechas;
            ArrayAdapter  arrayAdapter = null;
            if(fechas != null) {
                Context context = fragment.rootView.getContext();
                List scheduledDates = fragment.scheduledDates;
                arrayAdapter= new ArrayAdapter(context, R.layout.dates_row,R.id.list_content, scheduledDates);

            }
            fragment.listView.setAdapter(arrayAdapter);

        }


    }

    public MapReadyCallback(MapsRuteroFragment fragment) {
        this.fragment = fragment;
    }
}
