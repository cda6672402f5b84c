// Stand-in for the nachos ChipSpanChipCreator (shrunk c.g.a.d.d_2): makes the chip for a value
// and configures it.
package c.g.a.d;

import android.content.Context;

public class d_2 {

    /** createChip */
    public a_2 c(Context context, CharSequence text, Object data) {
        return d_5(context, text, data);
    }

    /** createChip as a ChipSpan */
    public c_2 d_5(Context context, CharSequence text, Object data) {
        return new c_2(context, text, null, data);
    }

    /** configureChip */
    public void a(a_2 chip, c.g.a.a_2 configuration) {
        b((c_2) chip, configuration);
    }

    /** configureChip for a ChipSpan */
    public void b(c_2 chip, c.g.a.a_2 configuration) {
    }
}
