// Stand-in for the calendar view's pager adapter (shrunk c.i.a.e_2): its decorators.
package c.i.a;

import java.util.ArrayList;
import java.util.List;

public class e_2 {

    /** decorators */
    public List<i_2> r = new ArrayList<>();
    private final Runnable redraw;

    public e_2(Runnable redraw) {
        this.redraw = redraw;
    }

    /** invalidateDecorators */
    public void s() {
        redraw.run();
    }
}
