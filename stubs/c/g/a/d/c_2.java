// Stand-in for the nachos ChipSpan (shrunk c.g.a.d.c_2): a chip with its text, icon and data.
package c.g.a.d;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class c_2 implements a_2 {
    public final CharSequence text;
    public final Drawable icon;
    public final Object data;
    /** show icon */
    public boolean q;
    /** icon background colour */
    public int v;

    public c_2(Context context, CharSequence text, Drawable icon, Object data) {
        this.text = text;
        this.icon = icon;
        this.data = data;
    }

    @Override
    public CharSequence a() {
        return text;
    }
}
