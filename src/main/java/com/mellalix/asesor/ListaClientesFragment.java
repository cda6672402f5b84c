/*
 * Lists clients in a RecyclerView with a toolbar search, and opens a client's detail screen when
 * one is tapped. ClientViewModel's LiveData feeds clientsObserver, which swaps in a new
 * ClientSearchAdapter for each emitted list, and the search box filters whichever adapter is
 * current. onCreateView runs first: it builds the views and an empty placeholder adapter so search
 * has something to filter, and onActivityCreated then starts observing. The download menu action
 * queries the server for the current user's clients in their zone and passes the results to
 * ClientListCallback.
 */
package com.mellalix.asesor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;

import app.ui.ClientListCallback;
import app.visit.list.ClientSearchAdapter;
import c.f.a.models.VisitItem;
import c.f.a.viewmodels.ClientViewModel;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ListaClientesFragment extends Fragment implements ClientSearchAdapter.ClientClickListener
{
    public RecyclerView recyclerView;
    public View rootView;
    public Context context;
    public ClientSearchAdapter adapter;
    public ProgressBar progressBar;
    public ClientViewModel clientViewModel;

    /**
     * Every emitted list gets a new adapter instead of updating the old one. Because the search
     * listener reads the adapter field on each keystroke, it always filters the latest adapter.
     */
    public Observer<List<VisitItem>> clientsObserver = new Observer<List<VisitItem>>()
    {
        @Override
        public void onChanged(List<VisitItem> clientItemList)
        {
            adapter = new ClientSearchAdapter(clientItemList, ListaClientesFragment.this);
            recyclerView.setAdapter(adapter);
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        clientViewModel = ViewModelProviders.of(this).get(ClientViewModel.class);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so onChanged never runs after onDestroyView has nulled recyclerView.
        clientViewModel.loadClients().observe(getViewLifecycleOwner(), clientsObserver);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Detaching the adapter and dropping the view references lets the views be released.
        // recyclerView stays null until onCreateView runs again.
        recyclerView.setAdapter(null);
        recyclerView = null;
        rootView = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        final int id = item.getItemId();

        if (id == R.id.action_download)
        {
            progressBar.setVisibility(View.VISIBLE);
            final ParseObject user = ParseUser.getCurrentUser();
            // Without fromLocalDatastore this query goes to the Parse server; it matches rows
            // whose Usuario is the current user and whose Zona equals the user's Ciudad.
            ParseQuery<ParseObject> query_client = new ParseQuery<>("Clientes");
            query_client.whereEqualTo("Usuario", user);
            String ciudad = user.getString("Ciudad");
            // A user with no Ciudad makes requireNonNull throw here, before the query is sent.
            Objects.requireNonNull(ciudad);
            query_client.whereEqualTo("Zona", ciudad);
            query_client.findInBackground(new ClientListCallback(this));
        }

        // Returns false even after handling the download item, so the selection is reported as not
        // consumed.
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Called because onCreateView enabled setHasOptionsMenu(true).
        inflater.inflate(R.menu.cliente_menu, menu);
        MenuItem actionSearch = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) actionSearch.getActionView();
        searchView.setQueryHint(getString(R.string.buscar_cliente));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String type)
            {

                // Submitting and typing both filter the current adapter's list; returning false
                // leaves SearchView's own handling in place.
                adapter.filter.filter(type);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String type)
            {
                adapter.filter.filter(type);
                return false;
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_lista_clientes, container, false);
        // Kept so that onClientClick can start the detail activity from this view's context.
        context = rootView.getContext();
        recyclerView = rootView.findViewById(R.id.listaClientes);
        progressBar = rootView.findViewById(R.id.progressClientes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
        recyclerView.setLayoutManager(layoutManager);

        List<VisitItem> placeholderList = new ArrayList<>();

        // The empty placeholder ensures adapter is non-null for the search listener before the
        // first LiveData emission.
        adapter = new ClientSearchAdapter(placeholderList, this);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onClientClick(ParseObject parseObject)
    {
        Intent detailsClientIntent = new Intent(context, ClientesSingle.class);
        // SINGLE_TOP reuses a ClientesSingle that is already at the top of the task instead of
        // stacking another one.
        detailsClientIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The client ParseObject travels as a Parcelable under "cliente", the same key that
        // FormularioVisita reads its client from.
        detailsClientIntent.putExtra("cliente", parseObject);
        context.startActivity(detailsClientIntent);
    }
}
