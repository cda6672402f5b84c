// Stand-in for the calendar view's CalendarDay (shrunk c.i.a.b_2): a date, b.
package c.i.a;

import java.io.Serializable;

public final class b_2 implements Serializable {

    /** date */
    public final k.a.a.e_2 b;

    private b_2(k.a.a.e_2 date) {
        b = date;
    }

    /** from(LocalDate) */
    public static b_2 j(k.a.a.e_2 date) {
        return new b_2(date);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && ((b_2) o).b.equals(b);
    }

    @Override
    public int hashCode() {
        return b.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + b + "}";
    }
}
