/*
 * Shows clients as a checkable list together with the route dates passed in. Clients come from
 * ClientViewModel.loadClients(), which is observed once the view exists, and each new list
 * replaces the adapter. Dates come from the arguments: either ready-made strings under
 * "fechasString", or CalendarDay values under "fechas" that are turned into day-month-year text. A
 * label toggles the date list, and a ClientesHideRunnable runs three seconds after the view is
 * built. The next and back buttons are wired only when arguments exist.
 */
package com.mellalix.asesor;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;

import app.ui.ClientesHideRunnable;
import app.ui.OpenCalendarClickListener;
import app.ui.RouteButtonListener;
import app.ui.ToggleListViewListener;
import app.visit.list.ClientCheckAdapter;
import c.f.a.models.VisitItem;
import c.f.a.viewmodels.ClientViewModel;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

//fragment para la clase clientes rutero

public class ClientesRuteroFragment extends Fragment {

    public static final int DEFAULT_POSITION = 0;
    public RecyclerView recyclerView;
    public List<String> fechas;
    public ClientCheckAdapter adapter;
    /**
     * Builds a fresh adapter for every emitted list instead of updating the old one. The item view
     * cache is set to the list size, so that many off-screen rows stay bound; an empty list gives
     * a cache of 0.
     */
    public Observer<List<VisitItem>> clientesObserver = new Observer<List<VisitItem>>() {
        @Override
        public void onChanged(List<VisitItem> clienteItems) {
            adapter = new ClientCheckAdapter(clienteItems);
            recyclerView.setItemViewCacheSize(clienteItems.size());
            recyclerView.setAdapter(adapter);
        }
    };
    public View rootView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The LiveData is tied to the view lifecycle owner, so updates stop after onDestroyView,
        // where recyclerView is set to null.
        ViewModelProviders.of(this).get(ClientViewModel.class)
                .loadClients()
                .observe(getViewLifecycleOwner(), clientesObserver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Lets this fragment take part in the host's options menu callbacks.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_clientes_rutero, container, false);
        recyclerView = rootView.findViewById(R.id.ListaClientesRutero);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Uses an empty adapter and a zero cache until the first client list reaches
        // clientesObserver.
        adapter = new ClientCheckAdapter(new ArrayList<>());
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setAdapter(adapter);

        ListView listView = rootView.findViewById(R.id.tvFechaProgramada);
        Bundle args = getArguments();

        if (args != null) {
            // A non-null "fechasString" takes priority, and "fechas" is read only when it is
            // absent; a missing "fechas" still yields an empty list in the ListView.
            if (getArguments().getSerializable("fechasString") == null) {
                List<CalendarDay> localDates = (List<CalendarDay>) getArguments().getSerializable("fechas");
                fechas = new ArrayList<>();
                if (localDates != null) {
                    for (CalendarDay d : localDates) {
                        // The "00" pattern pads to two digits, so day 5 and month 7 become "05"
                        // and "07", while the year is appended unpadded.
                        DecimalFormat df = new DecimalFormat("00");
                        String fecha = df.format(d.date.day) + "-" + df.format(d.date.month) + "-" + d.date.year;
                        fechas.add(fecha);
                    }
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(rootView.getContext(), R.layout.dates_row, R.id.list_content, fechas);
                listView.setAdapter(arrayAdapter);
            } else {
                fechas = (List<String>) getArguments().getSerializable("fechasString");
                // Unlike the other branch, a null list here leaves the ListView without an
                // adapter.
                if (fechas != null) {
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(rootView.getContext(), R.layout.dates_row, R.id.list_content, fechas);
                    listView.setAdapter(arrayAdapter);
                }
            }

            // Both buttons are set only inside this block, so without arguments they have no click
            // listeners.
            FloatingActionButton fabNext = rootView.findViewById(R.id.btnNext2);
            fabNext.setOnClickListener(new RouteButtonListener(this));

            FloatingActionButton fabBack = rootView.findViewById(R.id.btnBack2);
            fabBack.setOnClickListener(OpenCalendarClickListener.INSTANCE);
        }

        TextView tvFecha = rootView.findViewById(R.id.txtFechas);
        tvFecha.setOnClickListener(new ToggleListViewListener(this, listView, tvFecha));
        // A Handler built with no arguments posts to the looper of the thread running
        // onCreateView, which is the main thread, so the runnable runs there 3000 ms later.
        new Handler().postDelayed(new ClientesHideRunnable(this, listView, tvFecha), 3000);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter and dropping the view references lets the old view hierarchy be
        // collected while the fragment itself lives on, for example on the back stack.
        recyclerView.setAdapter(null);
        recyclerView = null;
        rootView = null;
    }
}
