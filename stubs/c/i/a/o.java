// Stand-in for the calendar view's OnDateSelectedListener (shrunk c.i.a.o).
package c.i.a;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public interface o {
    /** onDateSelected */
    void a(MaterialCalendarView widget, b_2 date, boolean selected);
}
