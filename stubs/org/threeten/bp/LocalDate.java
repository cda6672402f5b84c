// Stand-in for ThreeTenBP's org.threeten.bp.LocalDate, handed on to java.time.
package org.threeten.bp;

import java.io.Serializable;

import org.threeten.bp.temporal.TemporalAdjusters;
import org.threeten.bp.temporal.TemporalQuery;

public final class LocalDate implements Serializable {

    /** The date a parsed text holds. */
    public static final TemporalQuery<LocalDate> FROM = builder -> new LocalDate(java.time.LocalDate.from(builder.parsed));

    public final java.time.LocalDate date;
    public final int year;
    public final short month;
    public final short day;

    public LocalDate(java.time.LocalDate date) {
        this.date = date;
        year = date.getYear();
        month = (short) date.getMonthValue();
        day = (short) date.getDayOfMonth();
    }

    public static LocalDate now() {
        return new LocalDate(java.time.LocalDate.now());
    }

    /**
     * ThreeTenBP's own method takes a TemporalAdjuster here.
     */
    public LocalDate with(TemporalAdjusters adjuster) {
        return new LocalDate(date.with(adjuster.adjuster));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocalDate && ((LocalDate) o).year == year && ((LocalDate) o).month == month && ((LocalDate) o).day == day;
    }

    @Override
    public int hashCode() {
        // Unlike ThreeTenBP's bit-shifting hash, this one is a weighted sum, so equal dates still
        // hash alike.
        return year * 400 + month * 32 + day;
    }

    @Override
    public String toString() {
        return java.time.LocalDate.of(year, month, day).toString();
    }
}
