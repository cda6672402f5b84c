// Stand-in for androidx.core.content.ContextCompat (shrunk b.h.c.a_2).
package b.h.c;

import android.content.Context;

public class a_2 {

    /** the lock ContextCompat guards its cached values with */
    public static final Object a = new Object();

    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
