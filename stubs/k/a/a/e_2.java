// Stand-in for ThreeTenBP's LocalDate (shrunk k.a.a.e_2), handed on to java.time: year b,
// month c_4, day d.
package k.a.a;

import java.io.Serializable;
import java.time.LocalDate;

public final class e_2 implements Serializable {

    /** MIN */
    public static final e_2 e = new e_2(LocalDate.MIN);
    /** FROM: the date a parsed text holds */
    public static final k.a.a.s.m<e_2> g = builder -> new e_2(LocalDate.from(builder.parsed));

    public final LocalDate date;
    /** year */
    public final int b;
    /** month */
    public final short c_4;
    /** day of month */
    public final short d;

    public e_2(LocalDate date) {
        this.date = date;
        b = date.getYear();
        c_4 = (short) date.getMonthValue();
        d = (short) date.getDayOfMonth();
    }

    /** now */
    public static e_2 J() {
        return new e_2(LocalDate.now());
    }

    /** with(TemporalAdjuster) */
    public e_2 d(k.a.a.s.h_2 adjuster) {
        return new e_2(date.with(adjuster.adjuster));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e_2 && ((e_2) o).b == b && ((e_2) o).c_4 == c_4 && ((e_2) o).d == d;
    }

    @Override
    public int hashCode() {
        return b * 400 + c_4 * 32 + d;
    }

    @Override
    public String toString() {
        return LocalDate.of(b, c_4, d).toString();
    }
}
