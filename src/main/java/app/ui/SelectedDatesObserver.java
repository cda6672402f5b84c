/*
 * Marks the calendar with the dates of the route records delivered by LiveData. Each record's
 * checkIn_Fecha text is parsed as dd-MM-yyyy and added to the fragment's otherDays. If the date is
 * not already selected, it is selected on the calendar, a CalendarDecorator is attached and the
 * decorators are redrawn. After the list is handled, or when it is null, the progress bar is
 * hidden and the calendar shown.
 */
package app.ui;

import android.view.View;

import c.f.a.models.RecordItem;
import com.mellalix.asesor.CalendarFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarPagerAdapter;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import app.util.StringHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeBuilder;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;
import org.threeten.bp.temporal.TemporalQuery;

public final class SelectedDatesObserver implements Observer<List<RecordItem>> {
    public final CalendarFragment calendarFragment;

    @Override
    public final void onChanged(List<RecordItem> clientesRutero) {
        Objects.requireNonNull(calendarFragment);
        if (clientesRutero != null) {
            // The fragment keeps its own copy of the list, so later changes to the delivered list
            // do not reach ruteroItems.
            calendarFragment.ruteroItems = new ArrayList(clientesRutero);
            Iterator iterator = clientesRutero.iterator();
            while (true) {
                if (!iterator.hasNext())
                    break;
                // Records without checkIn_Fecha are skipped.
                String txtDate = ((RecordItem)iterator.next()).object.getString("checkIn_Fecha");
                if (txtDate != null) {
                    // Text in any other layout ends in DateTimeParseException. It is not caught in
                    // this method, so the loop stops and the progress bar is not hidden.
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy");
                    Intrinsics.checkNotNullParameter(formatter, "formatter");
                    TemporalQuery<LocalDate> query = LocalDate.FROM;
                    Intrinsics.checkNotNullParameter(txtDate, "text");
                    Intrinsics.checkNotNullParameter(query, "type");
                    Object result;
                    // Any runtime failure while parsing is rethrown as DateTimeParseException with the full text and
                    // index 0. In the message, text over 64 characters is cut to 64 plus "...".
                    try {
                        DateTimeBuilder builder = formatter.parseToBuilder(txtDate, null);
                        // Resolving with the formatter's own resolver style and fields turns the
                        // parsed day, month and year into a date, which queryFrom then extracts as
                        // a LocalDate.
                        builder.resolve(formatter.resolverStyle, formatter.resolverFields);
                        result = query.queryFrom(builder);
                    } catch (DateTimeParseException parseException) {
                        throw parseException;
                    } catch (RuntimeException ex) {
                        // long input is shortened in the error message
                        String shown = txtDate.length() > 64 ? txtDate.subSequence(0, 64).toString() + "..." : txtDate;
                        throw new DateTimeParseException(StringHelper.createWith3Pieces("Text '", shown, "' could not be parsed: ")
                                .append(ex.getMessage()).toString(), txtDate, 0, ex);
                    }
                    LocalDate date = (LocalDate) result;
                    // Every parsed date is added here, once per record, even if it is already
                    // selected.
                    calendarFragment.otherDays.add(CalendarDay.from(date));
                    List date2List = calendarFragment.calendarView.getSelectedDates();
                    CalendarDay calendarDay = CalendarDay.from(date);

                    if (!date2List.contains(calendarDay)) {
                        calendarFragment.calendarView.setDateSelected(CalendarDay.from(date), true);
                        MaterialCalendarView calendarView = calendarFragment.calendarView;
                        // A new decorator is added for each newly selected date, so three new
                        // dates add three decorators.
                        CalendarDecorator decorator = new CalendarDecorator(calendarFragment);
                        Objects.requireNonNull(calendarView);
                        calendarView.decorators.add(decorator);
                        CalendarPagerAdapter adapter = calendarView.adapter;
                        // The adapter gets the view's updated decorator list and is invalidated,
                        // so the new look shows without waiting for a page change.
                        adapter.decorators = calendarView.decorators;
                        adapter.invalidateDecorators();
                    }
                }
            }
        }

        // Runs after the loop whether or not the list was null.
        calendarFragment.progressBar.setVisibility(View.GONE);
        calendarFragment.calendarView.setVisibility(View.VISIBLE);
    }

    public SelectedDatesObserver(CalendarFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }
}
