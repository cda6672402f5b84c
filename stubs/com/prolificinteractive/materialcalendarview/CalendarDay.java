// Stand-in for the calendar view's CalendarDay: a date, b.
package com.prolificinteractive.materialcalendarview;

import java.io.Serializable;

public final class CalendarDay implements Serializable {

    public final org.threeten.bp.LocalDate date;

    private CalendarDay(org.threeten.bp.LocalDate date) {
        this.date = date;
    }

    public static CalendarDay from(org.threeten.bp.LocalDate date) {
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
