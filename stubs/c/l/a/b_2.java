// Stand-in for the connectivity monitor (shrunk c.l.a.b_2): set up once by the application with
// init(Context); listeners register in b, and the receiver c, registered for the platform's
// connectivity broadcast, reports each change to them.
package c.l.a;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class b_2 {

    /** the instance, set by init */
    public static b_2 i;

    /** application context */
    public WeakReference<Context> a;
    /** listeners */
    public List<WeakReference<c_2>> b = new ArrayList<>();
    /** the registered receiver */
    public d_2 c;
    /** whether the receiver is registered */
    public boolean d;
    /** the last state reported */
    public boolean e = true;
    /** whether the state is being checked */
    public boolean f;

    /** Sets up the instance for the application (again for a new application). */
    public static b_2 init(Context context) {
        if (i == null || i.a.get() != context.getApplicationContext()) {
            i = new b_2();
            i.a = new WeakReference<>(context.getApplicationContext());
        }
        return i;
    }

    /** Keeps the state and tells every listener. */
    public void b(boolean connected) {
        e = connected;
        f = false;
        for (WeakReference<c_2> reference : new ArrayList<>(b)) {
            c_2 listener = reference.get();
            if (listener != null) {
                listener.u(connected);
            }
        }
    }

    /** Unregisters the receiver. */
    public void c() {
        Context context = a.get();
        if (context != null && c != null && d) {
            context.unregisterReceiver(c);
        }
        c = null;
        d = false;
    }
}
