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

import c.i.a.b_2;
import c.i.a.e_2;
import c.i.a.i_2;
import c.i.a.j_2;
import c.i.a.o;

public class MaterialCalendarView extends GridLayout {

    /** State: the dates that can be picked. */
    public static class f_2 {
        public b_2 min;
        public b_2 max;
    }

    /** StateBuilder */
    public class g_2 {
        /** minimum date */
        public b_2 d;
        /** maximum date */
        public b_2 e;

        public g_2(f_2 state) {
            d = state.min;
            e = state.max;
        }

        /** commit */
        public void a() {
            C.min = d;
            C.max = e;
            redraw();
        }
    }

    /** state */
    public final f_2 C = new f_2();
    /** decorators */
    public final List<i_2> l = new ArrayList<>();
    /** adapter */
    public final e_2 g = new e_2(this::redraw);
    private final List<b_2> selected = new ArrayList<>();
    private o listener;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        redraw();
    }

    public void setOnDateChangedListener(o listener) {
        this.listener = listener;
    }

    public List<b_2> getSelectedDates() {
        return new ArrayList<>(selected);
    }

    /** setDateSelected */
    public void g(b_2 day, boolean select) {
        selected.remove(day);
        if (select) {
            selected.add(day);
        }
        redraw();
    }

    private boolean enabled(b_2 day) {
        return (C.min == null || !day.b.date.isBefore(C.min.b.date)) && (C.max == null || !day.b.date.isAfter(C.max.b.date));
    }

    private void redraw() {
        removeAllViews();
        LocalDate first = (C.min != null ? C.min.b.date : LocalDate.now()).withDayOfMonth(1);
        for (LocalDate date = first; date.getMonth() == first.getMonth(); date = date.plusDays(1)) {
            b_2 day = b_2.j(new k.a.a.e_2(date));
            TextView cell = new TextView(getContext());
            SpannableString label = new SpannableString(Integer.toString(date.getDayOfMonth()));
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(12, 12, 12, 12);
            cell.setEnabled(enabled(day));
            cell.setTextColor(enabled(day) ? Color.BLACK : Color.LTGRAY);
            for (i_2 decorator : g.r) {
                if (decorator.a(day)) {
                    j_2 facade = new j_2();
                    decorator.b(facade);
                    cell.setBackground(facade.b);
                    for (j_2.a_2 span : facade.d) {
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
                g(day, select);
                if (listener != null) {
                    listener.a(this, day, select);
                }
            });
            addView(cell);
        }
    }
}
