// Stand-in for ThreeTenBP's TemporalAdjusters (shrunk k.a.a.s.h_2): c the month's first day,
// d its last.
package k.a.a.s;

import java.time.temporal.TemporalAdjuster;
import java.time.temporal.TemporalAdjusters;

public final class h_2 {
    public static final h_2 c = new h_2(TemporalAdjusters.firstDayOfMonth());
    public static final h_2 d = new h_2(TemporalAdjusters.lastDayOfMonth());

    public final TemporalAdjuster adjuster;

    private h_2(TemporalAdjuster adjuster) {
        this.adjuster = adjuster;
    }
}
