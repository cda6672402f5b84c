// Stand-in for the calendar view's CalendarDay: a date, b.
package com.prolificinteractive.materialcalendarview;

import java.io.Serializable;
import org.threeten.bp.LocalDate;

public final class CalendarDay implements Serializable {

    public final LocalDate date;

    private CalendarDay(LocalDate date) {
        this.date = date;
    }

    public static CalendarDay from(LocalDate date) {
        // A null date still makes a day here, whereas the real from returns null.
        return new CalendarDay(date);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && ((CalendarDay) o).date.equals(date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + date + "}";
    }
}
