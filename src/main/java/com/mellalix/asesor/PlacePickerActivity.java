/*
 * Lets the user choose a point on a Google map and shows its street address. onCreate wires the
 * search and done buttons, asks for the map asynchronously, checks Google Play services and
 * requests fine location if it is missing. Once the map is ready, onMapReady installs tap and
 * camera-idle listeners and, if location permission is held, enables the my-location layer and
 * fetches the last known location. selectLocation stores the point in selectedPosition, replaces
 * any marker with one at that point, and reverse-geocodes it through updateAddress. A permission
 * grant reported by PermissionHelper runs onMapReady again.
 */
package com.mellalix.asesor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.internal.OnCameraIdleListenerWrapper;
import com.google.android.gms.maps.internal.OnMapClickListenerWrapper;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.kit.ui.PermissionHelper;

import java.util.List;
import java.util.Locale;

import app.ui.AddressSearchClickListener;
import app.ui.LastLocationListener;
import app.ui.PickerMapReadyListener;
import app.ui.PlacePickerConnectionListener;
import app.ui.PlacePickerDoneClickListener;

public class PlacePickerActivity extends FragmentActivity implements OnMapReadyCallback {

    //gui
    public TextView addressText;
    /**
     * Public, like the other fields, so listener objects built with this activity can reach them.
     */
    public EditText addressInput;
    /**
     * Null until onMapReady runs, so anything that touches the map needs it to have run first.
     */
    public GoogleMap map;

    //caracteristicas
    public PermissionHelper permissionHelper;
    /**
     * Null until the first call to selectLocation.
     */
    public LatLng selectedPosition;
    public FusedLocationProviderClient locationClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_picker);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        addressText = findViewById(R.id.tvDireccionPicker);
        Button doneButton = findViewById(R.id.fabSelect);
        addressInput = findViewById(R.id.etDireccionSearch);
        Button searchButton = findViewById(R.id.btnSearch);

        searchButton.setOnClickListener(new AddressSearchClickListener(this));
        doneButton.setOnClickListener(new PlacePickerDoneClickListener(this));
        //map
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Without a fragment with id map, getMapAsync is never called and onMapReady never runs.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        permissionHelper = new PermissionHelper();

        //play annoyments per banda
        boolean playAvailable = true;
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.INSTANCE;
        // A status of 0 is ConnectionResult.SUCCESS. Any other value shows Google's error dialog
        // and a toast, but the activity carries on setting up.
        int status = googleApiAvailability.isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (status != 0) {
            Dialog dialog = googleApiAvailability.getErrorDialog(this, status, 0);
            dialog.show();
            playAvailable = false;
        }

        if (!playAvailable) {
            Toast.makeText(getApplicationContext(), getString(R.string.debe_instalar_gplay),
                    Toast.LENGTH_LONG).show();
        }

        locationClient = new FusedLocationProviderClient(this);
        // The request's outcome arrives in onRequestPermissionsResult, which forwards it to
        // permissionHelper.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionHelper.requestPermission(PlacePickerActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Can run more than once, on first readiness and again after a grant, and each run sets the
     * listeners anew. RemoteExceptions from the map delegate are rethrown unchecked as
     * RuntimeRemoteException.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        // A tap or a camera move picks a point with or without a location permission.
        try {
            // Map taps go to PickerMapReadyListener, and camera-idle events go to
            // PlacePickerConnectionListener below.
            map.delegate.setOnMapClickListener(new OnMapClickListenerWrapper(new PickerMapReadyListener(this)));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            map.delegate.setOnCameraIdleListener(new OnCameraIdleListenerWrapper(new PlacePickerConnectionListener(this)));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // Below Android M, permissions are granted at install time, so the runtime check is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int fineLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            int coarseLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            // Returning here skips the device's location; a later grant runs this method again.
            if (fineLocationPermission != PackageManager.PERMISSION_GRANTED && coarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        map.setMyLocationEnabled(true);
        try {
            map.delegate.setMyLocationButtonEnabled(true);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // With only coarse permission, the my-location layer is enabled above, but here fine
        // location is requested and the last-location fetch is skipped until onMapReady runs
        // again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int fineLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
                permissionHelper.requestPermission(PlacePickerActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Registering with the activity ties LastLocationListener to its lifecycle, so the
                // listener is removed when the activity stops.
                locationClient.getLastLocation().addOnCompleteListener(PlacePickerActivity.this, new LastLocationListener(this));
            }
        } else {
            //Do the stuff that requires permission...
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationClient.getLastLocation().addOnCompleteListener(PlacePickerActivity.this, new LastLocationListener(this));
            }
        }
    }

    /**
     * Reverse-geocodes to at most one Address and writes "feature, locality, admin area, country",
     * with any missing part appearing as "null". Any exception leaves the address text unchanged,
     * but the coordinate toast is still shown.
     */
    public final void updateAddress(LatLng latLng) {
        try {
            Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            // No match shows the waiting text in place of an address.
            if (addresses.isEmpty()) {
                addressText.setText(getString(R.string.esperando_direcc));
            } else {
                String addr = addresses.get(0).getFeatureName();
                addr += ", " + addresses.get(0).getLocality();
                addr += ", " + addresses.get(0).getAdminArea();
                addr += ", " + addresses.get(0).getCountryName();
                addressText.setText(addr);
            }
        } catch (Exception e) {
            e.printStackTrace(); // getFromLocation() may sometimes fail
        }
        // LatLng.toString gives text such as "lat/lng: (19.4,-99.1)".
        Toast.makeText(getApplicationContext(), latLng.toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps the chosen point, marks it on the map and shows its address.
     */
    public final void selectLocation(LatLng latLng) {
        selectedPosition = latLng;
        // Clearing first removes every earlier marker, so only the newest point is marked.
        map.clear();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon = BitmapDescriptorFactory.fromResource(R.drawable.marker_clie);
        map.addMarker(markerOptions);
        updateAddress(latLng);
    }

    /**
     * If the map is not ready yet, no rerun happens here; getMapAsync calls onMapReady once the
     * map exists.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper.granted && map != null) {
            onMapReady(map);
        }
    }
}
