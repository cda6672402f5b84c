// Stand-in for com.prolificinteractive.materialcalendarview.MaterialCalendarView: this month as a grid of day cells between the state's
// minimum and maximum dates; a tap selects or unselects a day (several may be selected) and tells
// the listener; decorators style the days they choose.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Each tap adds or removes one day and leaves the others, so several days can stay selected. The
 * library's default single-selection mode keeps only one.
 */
public class MaterialCalendarView extends GridLayout {

    /** State: the dates that can be picked. */
    public static class State {
        public CalendarDay min;
        public CalendarDay max;
    }

    public class StateBuilder {
        /** minimum date */
        public CalendarDay minDate;
        /** maximum date */
        public CalendarDay maxDate;

        public StateBuilder(State state) {
            minDate = state.min;
            maxDate = state.max;
        }

        public void commit() {
            state.min = minDate;
            state.max = maxDate;
            redraw();
        }
    }

    public final State state = new State();
    public final List<DayViewDecorator> decorators = new ArrayList<>();
    public final CalendarPagerAdapter adapter = new CalendarPagerAdapter(this::redraw);
    private final List<CalendarDay> selected = new ArrayList<>();
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        redraw();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public List<CalendarDay> getSelectedDates() {
        return new ArrayList<>(selected);
    }

    public void setDateSelected(CalendarDay day, boolean select) {
        selected.remove(day);
        if (select) {
            selected.add(day);
        }
        redraw();
    }

    private boolean enabled(CalendarDay day) {
        return (state.min == null || !day.date.date.isBefore(state.min.date.date)) && (state.max == null || !day.date.date.isAfter(state.max.date.date));
    }

    /**
     * Only one month is drawn: the minimum date's month, or the current month when no minimum is
     * set. The library's view pages between months.
     */
    private void redraw() {
        removeAllViews();
        LocalDate first = (state.min != null ? state.min.date.date : LocalDate.now()).withDayOfMonth(1);
        for (LocalDate date = first; date.getMonth() == first.getMonth(); date = date.plusDays(1)) {
            CalendarDay day = CalendarDay.from(new org.threeten.bp.LocalDate(date));
            TextView cell = new TextView(getContext());
            SpannableString label = new SpannableString(Integer.toString(date.getDayOfMonth()));
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(12, 12, 12, 12);
            cell.setEnabled(enabled(day));
            cell.setTextColor(enabled(day) ? Color.BLACK : Color.LTGRAY);
            for (DayViewDecorator decorator : adapter.decorators) {
                if (decorator.shouldDecorate(day)) {
                    DayViewFacade facade = new DayViewFacade();
                    decorator.decorate(facade);
                    cell.setBackground(facade.selectionDrawable);
                    for (DayViewFacade.Span span : facade.spans) {
                        label.setSpan(span.span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            cell.setText(label);
            if (selected.contains(day) && cell.getBackground() == null) {
                cell.setBackgroundColor(Color.rgb(0xBB, 0xDE, 0xFB));
            }
            cell.setOnClickListener(v -> {
                if (!enabled(day)) {
                    return;
                }
                boolean select = !selected.contains(day);
                setDateSelected(day, select);
                if (listener != null) {
                    listener.onDateSelected(this, day, select);
                }
            });
            addView(cell);
        }
    }
}
