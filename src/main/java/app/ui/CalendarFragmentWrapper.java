/*
 * Handles taps on the route calendar. A day not in fragment.otherDays is added to or removed from
 * fragment.ruteroDays, and the results are hidden. A day in otherDays stays selected and gets a
 * dd-MM-year string. That string picks the matching fragment.ruteroItems, and their clients are
 * shown in a new ClientSearchAdapter under that date.
 */
package app.ui;

import com.mellalix.asesor.CalendarFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.visit.list.ClientSearchAdapter;
import c.f.a.models.RecordItem;
import c.f.a.models.VisitItem;

/**
 * A tapped day with a saved route shows that day's clients; any other day is added to or taken
 * from the days of the new route.
 */
public final class CalendarFragmentWrapper implements OnDateSelectedListener {
    public final CalendarFragment fragment;

    public CalendarFragmentWrapper(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Selected adds and deselected removes, so ruteroDays follows the widget's marks for every
        // day outside otherDays.
        if (!fragment.otherDays.contains(date)) {
            if (selected) {
                fragment.ruteroDays.add(date);
            } else {
                fragment.ruteroDays.remove(date);
            }
            fragment.showResults(false);
            return;
        }
        // A route day stays marked.
        widget.setDateSelected(date, true);
        DecimalFormat twoDigits = new DecimalFormat("00");
        // Day and month are padded to two digits and the year is added as is, so day 7 and month 9
        // give a string that starts "07-09-". The match below needs checkIn_Fecha to equal this
        // string exactly.
        String fecha = twoDigits.format(date.date.day) + "-" + twoDigits.format(date.date.month) + "-" + date.date.year;
        List<VisitItem> clients = new ArrayList<>();
        for (RecordItem item : fragment.ruteroItems) {
            if (fecha.equals(item.object.getString("checkIn_Fecha"))) {
                VisitItem client = new VisitItem();
                client.visit = item.object.getParseObject("ClientePointer");
                clients.add(client);
            }
        }
        // Each tap on a route day replaces the adapter with a new one. A day with no matching
        // record shows an empty list.
        fragment.adapter = new ClientSearchAdapter(clients, fragment);
        fragment.recyclerView.setAdapter(fragment.adapter);
        fragment.fechaText.setText(fecha);
        fragment.showResults(true);
    }
}
