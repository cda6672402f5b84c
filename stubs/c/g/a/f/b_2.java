// Stand-in for the nachos SpanChipTokenizer (shrunk c.g.a.f.b_2): turns values into chips with
// its creator.
package c.g.a.f;

import android.content.Context;

import c.g.a.d.a_2;
import c.g.a.d.d_2;

public class b_2<C extends a_2> {

    private final Context context;
    private final d_2 creator;

    public b_2(Context context, d_2 creator, Class<C> chipClass) {
        this.context = context;
        this.creator = creator;
    }

    /** The configured chip for a value. */
    public a_2 chip(CharSequence text) {
        a_2 chip = creator.c(context, text, null);
        creator.a(chip, new c.g.a.a_2());
        return chip;
    }
}
