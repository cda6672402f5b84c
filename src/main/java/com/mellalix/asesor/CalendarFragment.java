/*
 * Shows a month calendar for picking route days, with a list of clients under it. Once the view
 * exists, the current user's "Rutero" records whose "checkIn_Fecha" text contains this month and
 * year are fetched in the background. RecordListCallback receives them, and SelectedDatesObserver
 * watches the model's records with this fragment. Date taps and the continue button go to helper
 * objects that receive this fragment. Client taps come back to onClientClick.
 */
package com.mellalix.asesor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CalendarContinueClickListener;
import app.ui.CalendarFragmentWrapper;
import app.ui.SelectedDatesObserver;
import app.visit.list.ClientSearchAdapter;
import c.f.a.models.RecordItem;
import c.f.a.models.VisitItem;
import c.f.a.viewmodels.RecordListCallback;
import c.f.a.viewmodels.VisitsViewModel;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.TemporalAdjusters;

public class CalendarFragment extends Fragment implements ClientSearchAdapter.ClientClickListener {

    /**
     * Set from the inflated view in onCreateView, so it stays null until then; onClientClick
     * starts the activity with it.
     */
    public Context context;
    public List<RecordItem> ruteroItems;
    public final List<CalendarDay> ruteroDays = new ArrayList<>();
    public final List<CalendarDay> otherDays = new ArrayList<>();
    public MaterialCalendarView calendarView;
    public TextView fechaText;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public ClientSearchAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        VisitsViewModel model = ViewModelProviders.of(this).get(VisitsViewModel.class);
        // loads the current user's route entries checked in during this month of this year
        SimpleDateFormat monthFormat = new SimpleDateFormat("-MM-yyyy", Locale.getDefault());
        ParseUser currentUser = ParseUser.getCurrentUser();
        ParseQuery query = new ParseQuery<>("Rutero");
        // Asks the server to return the linked "ClientePointer" object with each row, and keeps
        // only rows whose "UsuarioPointer" equals the logged-in user.
        query.builder.includes.add("ClientePointer");
        query.builder.where.put("UsuarioPointer", currentUser);
        // whereContains is a substring match, so "-MM-yyyy" matches any stored text holding a
        // dash, the two-digit month, a dash and the four-digit year, as in a day-month-year string
        // of the current month.
        query.whereContains("checkIn_Fecha", monthFormat.format(new Date()));
        query.findInBackground(new RecordListCallback(model));
        // Using the view lifecycle owner stops delivery once the view is destroyed.
        // onActivityCreated runs after onCreateView, so the views exist by the time the observer
        // is added.
        model.records.observe(getViewLifecycleOwner(), new SelectedDatesObserver(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        context = view.getContext();

        fechaText = view.findViewById(R.id.txtFechaRutero);
        recyclerView = view.findViewById(R.id.rvResultado);
        progressBar = view.findViewById(R.id.progressCal);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(layoutManager);
        LocalDate initDate = LocalDate.now();
        // Despite its name, today holds the last day of the current month, and monthstart holds
        // the first, both taken from LocalDate.now().
        LocalDate today = initDate.with(TemporalAdjusters.LAST_DAY_OF_MONTH);
        LocalDate monthstart = initDate.with(TemporalAdjusters.FIRST_DAY_OF_MONTH);
        // Starts with an empty list, so the RecyclerView has an adapter before any results arrive.
        adapter = new ClientSearchAdapter(new ArrayList<VisitItem>(), this);
        recyclerView.setAdapter(adapter);
        calendarView = view.findViewById(R.id.calendarView);
        // limits the selectable range of the calendar
        MaterialCalendarView.State state = calendarView.state;
        // The lower bound is set from monthstart and the upper bound from today. The builder only
        // applies them when commit() is called.
        MaterialCalendarView.StateBuilder stateBuilder = calendarView.new StateBuilder(state);
        stateBuilder.minDate = CalendarDay.from(monthstart);
        stateBuilder.maxDate = CalendarDay.from(today);
        stateBuilder.commit();
        calendarView.setOnDateChangedListener(new CalendarFragmentWrapper(this));
        view.findViewById(R.id.btnNext).setOnClickListener(new CalendarContinueClickListener(this));
        return view;
    }

    /**
     * Shows or hides the list and its date label together; false uses GONE, so neither takes
     * layout space.
     */
    public final void showResults(boolean visible) {
        recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        fechaText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClientClick(ParseObject cliente) {
        Intent intent = new Intent(context, ClientesSingle.class);
        // If ClientesSingle is already on top of the task, that instance is reused instead of a
        // new one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The ParseObject is stored as a Parcelable; ClientesSingle reads it back with
        // getParcelableExtra under the same key.
        intent.putExtra("cliente", cliente);
        context.startActivity(intent);
    }
}
