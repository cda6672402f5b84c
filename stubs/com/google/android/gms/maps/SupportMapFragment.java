// Stand-in for com.google.android.gms.maps.SupportMapFragment: a fragment whose view is a
// MapView; getMapAsync hands its map to the callback, under whichever callback name it comes.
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

    public void getMapAsync(Object callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mapView == null) {
                mapView = new MapView(getActivity());
            }
            GoogleMap map = mapView.map;
            if (callback instanceof c.e.a.b.h.d_2) {
                ((c.e.a.b.h.d_2) callback).w(map);
            } else if (callback instanceof c.e.a.b.h.OnMapReadyCallback) {
                ((c.e.a.b.h.OnMapReadyCallback) callback).onMapReady(map);
            } else {
                ((OnMapReadyCallback) callback).onMapReady(map);
            }
        });
    }

    /** getMapAsync */
    public void N0(c.e.a.b.h.d_2 callback) {
        getMapAsync(callback);
    }
}
