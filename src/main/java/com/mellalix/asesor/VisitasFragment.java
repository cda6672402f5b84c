/*
 * onCreateView builds the list with an empty adapter. onActivityCreated runs afterwards and starts
 * a Gestion query filtered by user and date, with each row's ClientePointer included, then hands
 * the result to a VisitListCallback bound to the fragment's VisitsViewModel. The view model's
 * visits are observed through VisitasListObserver for as long as the view lives.
 */
package com.mellalix.asesor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.ui.VisitasListObserver;
import app.visit.list.VisitAdapter;
import c.f.a.models.VisitItem;
import c.f.a.viewmodels.VisitListCallback;
import c.f.a.viewmodels.VisitsViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import app.common.DialogUtils;

/**
 * Lists the current user's visits for the date from DialogUtils.currentDate(), newest state taken from
 * VisitsViewModel.
 */
public class VisitasFragment extends Fragment implements VisitAdapter.VisitListener
{
    
    public RecyclerView visitsRecycler;
    public VisitAdapter visitsAdapter;
    public ProgressBar progressBar;
    public LottieAnimationView emptyAnimation;
    public Context context;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives
        // configuration changes. Even so, this method issues a fresh query each time it runs.
        VisitsViewModel viewModel = ViewModelProviders.of(this).get(VisitsViewModel.class);
        Objects.requireNonNull(viewModel);
        
        ParseQuery<ParseObject> visitCall = new ParseQuery<>("Gestion");
        ParseUser currentUser = ParseUser.getCurrentUser();
        visitCall.include("ClientePointer");
        visitCall.whereEqualTo("Usuario", currentUser);
        visitCall.whereEqualTo("checkIn_Fecha", DialogUtils.currentDate());
        visitCall.findInBackground(new VisitListCallback(viewModel));
    
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // the observer is not called for a discarded RecyclerView.
        viewModel.visits.observe(getViewLifecycleOwner(), new VisitasListObserver(this));
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_visitas, container, false);
        context = view.getContext();

        visitsRecycler = view.findViewById(R.id.rvVisitas);
        progressBar = view.findViewById(R.id.progressVisita);
        emptyAnimation = view.findViewById(R.id.ltEmpty);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        visitsRecycler.setLayoutManager(layoutManager);
        List<VisitItem> visits = new ArrayList<>();
        visitsAdapter = new VisitAdapter(visits, this, context);
        // visits is still empty here, so the view cache size is set to 0.
        visitsRecycler.setItemViewCacheSize(visits.size());
        visitsRecycler.setAdapter(visitsAdapter);

        return view;
    }
    
}
