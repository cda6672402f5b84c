/*
 * Registers a new client for the current Parse user while tracking the device on a map.
 * onCreateView wires the form, builds a high-accuracy location request and asks for the map
 * asynchronously. With a location grant it fetches the last fix and starts periodic updates;
 * otherwise it asks for permission first. Each update reaches the constructor-built callback
 * through a weak wrapper. Only after onMapReady has stored the map is each update saved as a
 * Locations row and used to place or move a single client marker. saveClient and setLoading are
 * public so the helper listeners and callbacks created here with this fragment can reach them.
 */
package com.mellalix.asesor;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import app.ui.ClientLocationListener;
import app.ui.ClientSavedCallback;
import app.ui.ClientSearchClickListener;
import app.ui.RegistroClientesPermissionCallbacks;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.kit.ui.BaseFragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.lang.ref.WeakReference;
import java.util.Objects;
import androidx.core.content.ContextCompat;

public class RegistroClientesFragment extends BaseFragment implements OnMapReadyCallback {

    public static final int DEFAULT_FLAG = 0;
    public EditText
            nameInput,
            addressInput,
            phoneInput,
            contactInput;

    public Button registerButton;
    public ProgressBar progressBar;
    /**
     * Read once when the fragment is constructed. Every Locations and Clientes row written here
     * points at this user, and it is null if no Parse user is logged in at that moment.
     */
    public final ParseUser currentUser = ParseUser.getCurrentUser();
    
    
    // CLIENT MAP FIELDS
    public SupportMapFragment mapFragment;
    public FusedLocationProviderClient locationClient;
    public LocationRequest locationRequest;
    public GoogleMap map;
    public Context context;
    public Marker clientMarker;
    /**
     * The last fix taken by the update callback. It is overwritten on each usable update and stays
     * null until the first fix arrives while a map is set.
     */
    public ParseGeoPoint currentLocation;
    
    // strong reference to the real callback; only the weak wrapper below is registered for updates
    public LocationCallback locationResultCallback;
    /**
     * This wrapper instance is passed to both requestLocationUpdates and removeLocationUpdates. It
     * must stay the same object for removal to match, which final guarantees.
     */
    public final LocationCallback locationCallback;
    
    public RegistroClientesFragment() {
        locationResultCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A non-null result may still carry several fixes, and each is handled in order
                // below.
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.locations) {
                    // Update UI with location data
                    if (location != null && map != null) {
                        // Fixes that arrive before onMapReady or after onDestroyView, while map is
                        // null, are dropped entirely, including this Parse save. saveEventually
                        // queues the Locations row so it is sent when a connection is available.
                        currentLocation = new ParseGeoPoint(location.getLatitude(), location.getLongitude());
                        ParseObject locationObject = new ParseObject("Locations");
                        locationObject.put("location", currentLocation);
                        locationObject.put("usuarioPointer", currentUser);
                        locationObject.saveEventually();
                    
                        // The first usable fix creates the marker, and later fixes only move it
                        // with setPosition. So while clientMarker is set, no second client marker
                        // is added.
                        if(clientMarker == null || clientMarker.getPosition() == null){
                            LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.snippet = getString(R.string.ubicacion_cliente);
                            markerOptions.position(position);
                            markerOptions.draggable = false;
                            markerOptions.title = getString(R.string.cliente_tittle);
                            markerOptions.icon = BitmapDescriptorFactory.fromResource(R.drawable.marker_clie);
                            clientMarker = map.addMarker(markerOptions);
                            // The camera moves only when the current zoom is exactly the maximum,
                            // the minimum or 15. Each of those lands on the new position at zoom
                            // 15, since the third branch reuses a zoom that is 15. At zoom 12, for
                            // example, the marker is added but the camera stays put.
                            if(map.getCameraPosition().zoom == map.getMaxZoomLevel()){
                                map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
                            } else if(map.getCameraPosition().zoom == map.getMinZoomLevel()){
                                map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
                            } else if(map.getCameraPosition().zoom == 15){
                                map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, map.getCameraPosition().zoom));
                            }
                        } else {
                            clientMarker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
                        }
                        
                    }
                }
            }
        };
        // Only the wrapper is registered with the location client, so the client holds the real
        // callback weakly. The strong reference in locationResultCallback keeps that callback
        // alive as long as this fragment is.
        locationCallback = new WeakLocationCallback(locationResultCallback);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_registro_clientes, container, false);
        // Kept for the permission checks in fetchLastLocation, onMapReady and
        // startLocationUpdates, which all run after this point.
        context = view.getContext();
        // casting
        progressBar = (ProgressBar)view.findViewById(R.id.proRegistrar);
        nameInput = (EditText)view.findViewById(R.id.etCliente);
        // setFilters replaces any filters already on the field, such as a length limit from the
        // layout. The name, address and contact fields get only upper-casing as typed, while the
        // phone field keeps its own.
        nameInput.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        addressInput = (EditText)view.findViewById(R.id.etDirCliente);
        addressInput.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        phoneInput = (EditText)view.findViewById(R.id.etTeleClient);
        contactInput = (EditText)view.findViewById(R.id.etContacto);
        contactInput.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        registerButton = (Button)view.findViewById(R.id.btnRegistrar);
        
    
        // initiate locations settings
        locationRequest = new LocationRequest();
        // Updates are asked for every 5 seconds at high accuracy, but may arrive as often as every
        // 3 seconds.
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(3 * 1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    
        locationClient = new FusedLocationProviderClient(context);
        
        // The map lives in a child fragment of this layout. onMapReady receives it asynchronously,
        // so map stays null until then.
        mapFragment = (SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.gmap);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        
        // check for permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requireActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // From Android 6 on, location needs a runtime grant. Without fine location, both fine
            // and coarse are requested and the callbacks object gets the outcome instead of the
            // fetch and update calls below. Below Android 6 the grant comes with installation, so
            // the else branch runs directly.
            askCompactPermissions(
                            new String[]{
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION
                            },
                            new RegistroClientesPermissionCallbacks(this)
                                    );
            
        } else {
            fetchLastLocation();
            startLocationUpdates();
        }
        registerButton.setOnClickListener(new ClientSearchClickListener(this, view));
        
        return view;
    
    }
    
    /**
     * Builds a Clientes row from the given fields plus fixed values: CodigoRojo false, the current
     * user, and that user's nombre and Ciudad. If Ciudad is missing, requireNonNull throws before
     * anything is pinned. pinInBackground stores the object in the local Parse datastore, and
     * ClientSavedCallback receives the object, context and view.
     */
    public final void saveClient(Context context, String name, String address, String phoneNumber, String contact, ParseGeoPoint geoPoint, View view){
        ParseObject client = new ParseObject("Clientes");
        client.put("Nombre", name);
        client.put("Direccion", address);
        client.put("Telefono", phoneNumber);
        client.put("Contacto", contact);
        client.put("Ubicacion", geoPoint);
        client.put("CodigoRojo", false);
        client.put("Usuario", currentUser);
        client.put("Asesor", currentUser.getString("nombre"));
        client.put("Zona", Objects.requireNonNull(currentUser.getString("Ciudad")));
        client.pinInBackground(new ClientSavedCallback(this, client, context, view));
    }
    
    /**
     * Shows the progress bar in place of the register button while loading, and the reverse
     * afterwards. A null Boolean throws on unboxing.
     */
    public final void setLoading(Boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        registerButton.setVisibility(loading ? View.GONE : View.VISIBLE);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("PowerSellapp", false);
    }
    
    
    /**
     * Does nothing unless at least one of fine or coarse location is granted. The finished task
     * goes to ClientLocationListener, registered against the activity so the listener is dropped
     * when that activity stops.
     */
    public final void fetchLastLocation(){
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
    
        locationClient.getLastLocation().addOnCompleteListener(requireActivity(), new ClientLocationListener(this));
    }
    
    @Override
    public void onMapReady(GoogleMap gMap) {
        // Storing the map lets the location callback start drawing. The my-location layer is
        // enabled only with a location grant, because setMyLocationEnabled throws a
        // SecurityException otherwise.
        map = gMap;
    
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        map.setMyLocationEnabled(true);
        
    }
    
    public final void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // A null looper makes the client deliver updates on the calling thread's looper, so this
        // must be called from a thread that has one, such as the main thread.
        locationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        // Passing the same wrapper that startLocationUpdates registered stops the updates. Without
        // this call, fixes keep arriving after the fragment leaves its activity.
        locationClient.removeLocationUpdates(locationCallback);
    
        if(mapFragment != null){
            mapFragment.onDetach();
        }
    }
    
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapFragment != null) {
            mapFragment.onLowMemory();
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map may not have been delivered yet, nor the map fragment found.
        if (map != null) {
            map.clear();
        }
        if (mapFragment != null) {
            mapFragment.onDestroyView();
        }
        // With map null, the location callback ignores later fixes until a new map is delivered.
        map = null;
        mapFragment = null;
    }
    
    /**
     * Forwards each location result to a weakly held callback. Once that callback has been
     * garbage-collected, results are silently discarded.
     */
    public static class WeakLocationCallback extends LocationCallback {
        public final WeakReference<LocationCallback> delegate;
    
        public WeakLocationCallback(LocationCallback delegate) {
            this.delegate = new WeakReference<>(delegate);
        }
    
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (delegate.get() != null) {
                delegate.get().onLocationResult(locationResult);
            }
        }
    }
    
};
