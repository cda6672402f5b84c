// Stand-in for the calendar view's DayViewFacade (shrunk c.i.a.j_2): how a decorated day looks.
package c.i.a;

import android.graphics.drawable.Drawable;

import java.util.LinkedList;

public class j_2 {

    /** Span: a text style for the day's label. */
    public static class a_2 {
        public final Object span;

        public a_2(Object span) {
            this.span = span;
        }
    }

    /** isDecorated */
    public boolean a;
    /** selection drawable */
    public Drawable b;
    /** spans */
    public final LinkedList<a_2> d = new LinkedList<>();
}
