// Stand-in for ThreeTenBP's org.threeten.bp.temporal.TemporalAdjusters, handed on to java.time:
// the month's first day and its last.
package org.threeten.bp.temporal;

import java.time.temporal.TemporalAdjuster;

public final class TemporalAdjusters {

    /**
     * Constants wrap java.time adjusters, unlike ThreeTenBP, whose static methods return a
     * TemporalAdjuster.
     */
    public static final TemporalAdjusters FIRST_DAY_OF_MONTH = new TemporalAdjusters(java.time.temporal.TemporalAdjusters.firstDayOfMonth());
    public static final TemporalAdjusters LAST_DAY_OF_MONTH = new TemporalAdjusters(java.time.temporal.TemporalAdjusters.lastDayOfMonth());

    public final TemporalAdjuster adjuster;

    private TemporalAdjusters(TemporalAdjuster adjuster) {
        this.adjuster = adjuster;
    }
}
