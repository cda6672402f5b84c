/*
 * Decorates the days currently selected in the fragment's calendar view with bold text and a
 * custom selection background. shouldDecorate picks days by membership in getSelectedDates, and
 * decorate applies both styles to the facade.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.StyleSpan;

import com.mellalix.asesor.CalendarFragment;
import com.mellalix.asesor.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.LinkedList;
import java.util.Objects;

public class CalendarDecorator implements DayViewDecorator {

    public final CalendarFragment fragment;

    public CalendarDecorator(CalendarFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public boolean shouldDecorate(CalendarDay calDay) {

        // Reads the live selection on every call, so a day matches only while it is selected.
        return fragment.calendarView.getSelectedDates().contains(calDay);

    }

    @Override
    public void decorate(DayViewFacade calDayFacade) {

        StyleSpan style = new StyleSpan(Typeface.BOLD);
        // The bold span is added only when the facade already has a span list. The selection
        // drawable below is set either way.
        LinkedList<DayViewFacade.Span> spans = calDayFacade.spans;
        if (spans != null) {
            spans.add(new DayViewFacade.Span(style));
            calDayFacade.isDecorated = true;
        }

        // requireActivity throws if the fragment is not attached, and requireNonNull throws if the
        // drawable cannot be loaded.
        Context mContext = fragment.requireActivity();
        Drawable mSelection = mContext.getDrawable(R.drawable.calendar_day_selected);
        Objects.requireNonNull(mSelection);
        calDayFacade.selectionDrawable = mSelection;
        calDayFacade.isDecorated = true;

    }

}
