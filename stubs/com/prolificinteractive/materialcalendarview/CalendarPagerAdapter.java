// Stand-in for the calendar view's pager adapter: its decorators.
package com.prolificinteractive.materialcalendarview;

import java.util.ArrayList;
import java.util.List;

public class CalendarPagerAdapter {

    public List<DayViewDecorator> decorators = new ArrayList<>();
    private final Runnable redraw;

    public CalendarPagerAdapter(Runnable redraw) {
        this.redraw = redraw;
    }

    public void invalidateDecorators() {
        redraw.run();
    }
}
