package com.mellalix.asesor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.e.a.b.d.c_2;
import c.e.a.b.h.b_2;
import c.e.a.b.h.d_2;
import c.e.a.b.h.g.e_2;
import c.e.a.b.h.g.h_2;
import c.e.a.b.h.i_2;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import app.ui.EditarClienteClickListener;

/**
 * Shows one client's fields from the "cliente" extra, and a marker at the client's "Ubicacion" on
 * the map.
 */
public class ClientesSingle extends AppCompatActivity implements d_2 {

    public static final int DEFAULT_VALUE = 0;
    public ParseObject cliente;
    public MapFragment mapFragment;
    public l.a.a.a_2 permissionManager;
    public TextView nombreText;
    public TextView direccionText;
    public TextView telefonoText;
    public TextView contactoText;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clientes_single);
        this.permissionManager = new l.a.a.a_2();
        //widgets
        nombreText = findViewById(R.id.tvNombreClienteS);
        direccionText = findViewById(R.id.tvDireccionClienteS);
        telefonoText = findViewById(R.id.tvTelefonoS);
        contactoText = findViewById(R.id.tvContactoS);
        TextView ultimaVisitaText = findViewById(R.id.tvUltimaVisitaS);

        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing, cliente stays null and the text fields stay empty.
            cliente = intent.getParcelableExtra("cliente");
            if (cliente != null) {
                nombreText.setText(cliente.getString("Nombre"));
                direccionText.setText(cliente.getString("Direccion"));
                telefonoText.setText(cliente.getString("Telefono"));
                contactoText.setText(cliente.getString("Contacto"));
                ultimaVisitaText.setText(cliente.getString("Ultima_Visita"));
            }
        }

        mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.gmapS);
        // registers this activity as the map callback, now or once the map delegate exists
        c.e.a.b.b.a_2.h("getMapAsync must be called on the main thread.");
        MapFragment.b_2 mapHolder = mapFragment.b;
        c_2 delegate = mapHolder.a;
        if (delegate != null) {
            MapFragment.a_2 mapDelegate = (MapFragment.a_2) delegate;
            try {
                // A RemoteException from the map delegate is wrapped in h_2 and rethrown.
                mapDelegate.b.y(new i_2(this));
            } catch (RemoteException e) {
                throw new h_2(e);
            }
        } else {
            // Queued in mapHolder.h, so w is called later instead of now.
            mapHolder.h.add(this);
        }

        FloatingActionButton fab = findViewById(R.id.fab);

        fab.setOnClickListener(new EditarClienteClickListener(this));

    }

    @Override
    public void w(b_2 map) {

        // Either fine or coarse location is enough. Only when both are missing is fine location
        // requested, and the map is left unset.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionManager.c(this, Manifest.permission.ACCESS_FINE_LOCATION);
        } else {

            map.g(true);
            // Without a client from the intent, or a client without "Ubicacion", there is no
            // marker, and the camera is not moved.
            ParseGeoPoint geoPoint = cliente == null ? null : cliente.getParseGeoPoint("Ubicacion");
            if (geoPoint != null) {
                LatLng latLng = new LatLng(geoPoint.latitude, geoPoint.longitude);
                e_2 markerOpt = new e_2();
                markerOpt.d = cliente.getString("Direccion");
                markerOpt.k(latLng);
                markerOpt.h = false;
                markerOpt.c_4 = cliente.getString("Nombre");
                markerOpt.e = c.e.a.b.b.a_2.y(R.drawable.marker_clie);
                map.a(markerOpt);
                // Centres the camera on the client at zoom level 15.
                map.b(c.e.a.b.b.a_2.E(latLng, 15f));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to permissionManager after the default handling.
        permissionManager.b(requestCode, permissions, grantResults);
    }
}
