// Stand-in for androidx.core.content.ContextCompat under its full name (see b.h.c.a_2).
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return b.h.c.a_2.a(context, permission);
    }
}
