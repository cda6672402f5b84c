// Stand-in for Matisse's Filter (shrunk c.n.a.d.a_2): refuses an item with a cause, or null.
package c.n.a.d;

import android.content.Context;

public abstract class a_2 {
    public abstract c.n.a.e.a.c_2 a(Context context, c.n.a.e.a.d_2 item);
}
