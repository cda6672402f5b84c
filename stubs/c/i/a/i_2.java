// Stand-in for the calendar view's DayViewDecorator (shrunk c.i.a.i_2).
package c.i.a;

public interface i_2 {
    /** shouldDecorate */
    boolean a(b_2 day);

    /** decorate */
    void b(j_2 facade);
}
