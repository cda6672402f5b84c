package app.ui;

import android.view.View;

import c.f.a.models.RecordItem;
import com.mellalix.asesor.CalendarFragment;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import app.util.StringHelper;

/**
 * Copies the delivered record list into the fragment and marks each record's check-in date on the
 * calendar. It then swaps the progress bar for the calendar.
 */
public final class SelectedDatesObserver implements androidx.lifecycle.Observer {
    public final CalendarFragment calendarFragment;

    @Override
    public final void onChanged(Object observedValue) {
        CalendarFragment calendarFragment = this.calendarFragment;
        List clientesRutero = (List)observedValue;
        Objects.requireNonNull(calendarFragment);
        // A null list skips all marking but still reaches the visibility swap at the end.
        if (clientesRutero != null) {
            // The fragment keeps its own copy, so later changes to the observed list do not reach
            // ruteroItems.
            calendarFragment.ruteroItems = new ArrayList(clientesRutero);
            Iterator iterator = clientesRutero.iterator();
            while (true) {
                String str = "checkIn_Fecha";
                if (!iterator.hasNext())
                    break;
                String txtDate = ((RecordItem)iterator.next()).object.getString(str);
                // Records without a check-in date are skipped.
                if (txtDate != null) {
                    k.a.a.q.b_2 formatter = k.a.a.q.b_2.b("dd-MM-yyyy");
                    k.a.a.e_2 parsed = k.a.a.e_2.e;
                    j.a.a.g_2.l(formatter, "formatter");
                    k.a.a.s.m<k.a.a.e_2> query = k.a.a.e_2.g;
                    j.a.a.g_2.l(txtDate, "text");
                    j.a.a.g_2.l(query, "type");
                    Object result;
                    // Any runtime failure while parsing is rethrown as e_2 with the full text and
                    // index 0. In the message, text over 64 characters is cut to 64 plus "...".
                    try {
                        k.a.a.q.a_2 builder = formatter.c(txtDate, null);
                        builder.s(formatter.d, formatter.e);
                        result = query.a(builder);
                    } catch (k.a.a.q.e_2 parseException) {
                        throw parseException;
                    } catch (RuntimeException ex) {
                        // long input is shortened in the error message
                        String shown = txtDate.length() > 64 ? txtDate.subSequence(0, 64).toString() + "..." : txtDate;
                        throw new k.a.a.q.e_2(StringHelper.createWith3Pieces("Text '", shown, "' could not be parsed: ")
                                .append(ex.getMessage()).toString(), txtDate, 0, ex);
                    }
                    k.a.a.e_2 date = (k.a.a.e_2) result;
                    // Every parsed date goes into otherDays, even one that is already selected.
                    calendarFragment.otherDays.add(c.i.a.b_2.j(date));
                    List date2List = calendarFragment.calendarView.getSelectedDates();
                    c.i.a.b_2 calendarDay = c.i.a.b_2.j(date);

                    // Only dates not yet selected are selected and get a new decorator. Without
                    // this check a repeated date would add another decorator.
                    if (!date2List.contains(calendarDay)) {
                        calendarFragment.calendarView.g(c.i.a.b_2.j(date), true);
                        MaterialCalendarView calendarView = calendarFragment.calendarView;
                        CalendarDecorator decorator = new CalendarDecorator(calendarFragment);
                        Objects.requireNonNull(calendarView);
                        calendarView.l.add(decorator);
                        c.i.a.e_2 adapter = calendarView.g;
                        // The adapter is handed the whole decorator list again after each
                        // addition.
                        adapter.r = calendarView.l;
                        adapter.s();
                    }
                }
            }
        }

        // Runs whether or not a list arrived.
        calendarFragment.progressBar.setVisibility(View.GONE);
        calendarFragment.calendarView.setVisibility(View.VISIBLE);
    }

    public SelectedDatesObserver(CalendarFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }
}
