// Stand-in for com.google.android.gms.maps.SupportMapFragment: a fragment whose view is a
// MapView; getMapAsync hands its map to the callback.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private MapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mapView == null) {
            mapView = new MapView(inflater.getContext());
        }
        return mapView;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Nothing checks the thread here, unlike Play services, which throws IllegalStateException
        // when getMapAsync is called off the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mapView == null) {
                mapView = new MapView(getActivity());
            }
            callback.onMapReady(mapView.map);
        });
    }
}
