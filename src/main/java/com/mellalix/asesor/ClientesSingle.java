/*
 * Shows one client's details and its location on a map. onCreate fills the text views from the
 * "cliente" ParseObject extra. It then registers the activity as the map-ready callback, either
 * directly with the existing map delegate or by queueing it until that delegate exists. When the
 * map is ready, the marker is drawn only if fine or coarse location is granted; otherwise fine
 * location is requested through PermissionHelper. Permission results are forwarded to
 * PermissionHelper, and the floating button gets an EditarClienteClickListener built with this
 * activity.
 */
package com.mellalix.asesor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.internal.OnMapReadyCallbackWrapper;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kit.ui.PermissionHelper;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import app.ui.EditarClienteClickListener;

public class ClientesSingle extends AppCompatActivity implements OnMapReadyCallback {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Null when the activity starts without the extra; onMapReady checks for this before reading
     * the location.
     */
    public ParseObject cliente;
    public MapFragment mapFragment;
    public PermissionHelper permissionManager;
    public TextView nombreText;
    public TextView direccionText;
    public TextView telefonoText;
    public TextView contactoText;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clientes_single);
        this.permissionManager = new PermissionHelper();
        //widgets
        nombreText = findViewById(R.id.tvNombreClienteS);
        direccionText = findViewById(R.id.tvDireccionClienteS);
        telefonoText = findViewById(R.id.tvTelefonoS);
        contactoText = findViewById(R.id.tvContactoS);
        TextView ultimaVisitaText = findViewById(R.id.tvUltimaVisitaS);

        Intent intent = getIntent();
        if (intent != null) {
            // getString returns null for a missing key, which leaves that TextView empty rather
            // than failing.
            cliente = intent.getParcelableExtra("cliente");
            if (cliente != null) {
                nombreText.setText(cliente.getString("Nombre"));
                direccionText.setText(cliente.getString("Direccion"));
                telefonoText.setText(cliente.getString("Telefono"));
                contactoText.setText(cliente.getString("Contacto"));
                ultimaVisitaText.setText(cliente.getString("Ultima_Visita"));
            }
        }

        // MapFragment is a framework fragment, so it is looked up through getFragmentManager() and
        // not the support manager.
        mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.gmapS);
        // registers this activity as the map callback, now or once the map delegate exists
        Preconditions.checkMainThread("getMapAsync must be called on the main thread.");
        MapFragment.LifecycleHelper mapHolder = mapFragment.lifecycleHelper;
        LifecycleDelegate delegate = mapHolder.delegate;
        // A non-null delegate means the fragment's map delegate already exists, so the request
        // goes straight to it, wrapped for the delegate's interface.
        if (delegate != null) {
            MapFragment.MapFragmentDelegate mapDelegate = (MapFragment.MapFragmentDelegate) delegate;
            try {
                // A RemoteException from the map delegate is wrapped in RuntimeRemoteException and rethrown.
                mapDelegate.mapFragmentDelegate.getMapAsync(new OnMapReadyCallbackWrapper(this));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            // Queued in mapHolder.pendingCallbacks, so onMapReady is called later instead of now.
            mapHolder.pendingCallbacks.add(this);
        }

        FloatingActionButton fab = findViewById(R.id.fab);

        fab.setOnClickListener(new EditarClienteClickListener(this));

    }

    @Override
    public void onMapReady(GoogleMap map) {

        // The request is made only when both fine and coarse location are denied; either one being
        // granted is enough to reach the else branch.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // In this branch no location layer or marker is set up on the map.
            permissionManager.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        } else {

            // setMyLocationEnabled needs one of the two location permissions, and the check above
            // ensures one is held.
            map.setMyLocationEnabled(true);
            // Without a client from the intent, or a client without "Ubicacion", there is no
            // marker, and the camera is not moved.
            ParseGeoPoint geoPoint = cliente == null ? null : cliente.getParseGeoPoint("Ubicacion");
            if (geoPoint != null) {
                LatLng latLng = new LatLng(geoPoint.latitude, geoPoint.longitude);
                MarkerOptions markerOpt = new MarkerOptions();
                markerOpt.snippet = cliente.getString("Direccion");
                markerOpt.position(latLng);
                markerOpt.draggable = false;
                markerOpt.title = cliente.getString("Nombre");
                markerOpt.icon = BitmapDescriptorFactory.fromResource(R.drawable.marker_clie);
                map.addMarker(markerOpt);
                // Moves the camera straight to the marker, without animation, at zoom level 15.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The super call runs first, then PermissionHelper receives the same request code,
        // permissions and results.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
