/*
 * Shows a route on a Google map: it starts loading the child SupportMapFragment with
 * mapReadyCallback, wires the back button to NavigateToClientsListener and the save button to
 * SaveRouteClickListener, and passes this fragment to each so they can use its public fields.
 */
package com.mellalix.asesor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.OnMapReadyCallback;
import app.ui.NavigateToClientsListener;
import app.ui.MapReadyCallback;
import app.ui.SaveRouteClickListener;
import c.f.a.models.VisitItem;

import com.google.android.gms.maps.SupportMapFragment;

import java.util.List;

public class MapsRuteroFragment extends Fragment{

    public View rootView;
    public SupportMapFragment mapFragment;
    public ListView listView;
    public List<VisitItem> rutaItems;
    public Context context;
    public List<String> scheduledDates;
    public Button saveButton;
    public ProgressBar progressBar;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_maps_rutero, container, false);
        context = rootView.getContext();
        // The map is a child fragment declared in the layout, so it is found through the child
        // fragment manager after inflation; if it is absent, the map is never requested.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(mapReadyCallback);
        }
        listView = rootView.findViewById(R.id.tvFechaProgramada);
        progressBar=rootView.findViewById(R.id.saveProgress);

        rootView.findViewById(R.id.btnBack).setOnClickListener(new NavigateToClientsListener(this));

        saveButton = rootView.findViewById(R.id.btnSaveRutero);
        saveButton.setOnClickListener(new SaveRouteClickListener( this));

        return rootView;

    }

    /**
     * true shows the save button and hides the progress bar, false hides the button and shows the
     * bar; a null argument throws on unboxing.
     */
    public final void showProgress(Boolean show){
        saveButton.setVisibility(show? View.VISIBLE: View.GONE);
        progressBar.setVisibility(show? View.GONE: View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapFragment != null) {
            // Forwards the view teardown to the child map fragment and drops rootView so the
            // destroyed hierarchy is not held by this fragment.
            mapFragment.onDestroyView();
        }
        rootView=null;
    }

    /**
     * Field initializers run at construction, before onCreateView, so the callback exists when it is
     * registered with the map.
     */
    public final OnMapReadyCallback mapReadyCallback = new MapReadyCallback(this);

}
