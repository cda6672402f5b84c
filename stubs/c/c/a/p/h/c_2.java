// Stand-in for Glide's CustomTarget (shrunk c.c.a.p.h.c_2): given the loaded resource.
package c.c.a.p.h;

import android.graphics.drawable.Drawable;

public abstract class c_2 {
    /** onResourceReady */
    public abstract void f(Object resource, c.c.a.p.i.b_2 transition);

    /** onLoadCleared */
    public abstract void i(Drawable placeholder);
}
