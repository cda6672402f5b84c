// Stand-in for com.google.android.gms.maps.GoogleMap. The map renderer is not rebuilt: the map keeps
// its markers, polylines, camera and listeners, and its view draws the markers as their icons
// about the camera target.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** the map's delegate */
    public final IGoogleMapDelegate delegate = new IGoogleMapDelegate(this);

    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    public boolean myLocationEnabled;
    public boolean myLocationButtonEnabled;
    public OnMapClickListener mapClickListener;
    public OnCameraIdleListener cameraIdleListener;
    public OnMarkerClickListener markerClickListener;
    public View view;

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.cameraPosition;
        invalidate();
        if (cameraIdleListener != null && view != null) {
            view.post(() -> cameraIdleListener.onCameraIdle());
        }
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public float getMaxZoomLevel() {
        // Fixed in this stub; the real map reports a maximum that depends on the camera's location
        // and the map type.
        return 21f;
    }

    public float getMinZoomLevel() {
        return 2f;
    }

    /** A tap on the map: a marker under it gets the marker listener, else the map listener. */
    public void tap(LatLng point, Marker marker) {
        if (marker != null && markerClickListener != null) {
            // The listener's result is ignored; when it returns false, the real map also centres
            // the camera on the marker and opens its info window.
            markerClickListener.onMarkerClick(marker);
        } else if (marker == null && mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    public void invalidate() {
        if (view != null) {
            view.invalidate();
        }
    }
}
