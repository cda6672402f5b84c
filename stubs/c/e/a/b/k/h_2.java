// Stand-in for the Play services Task (shrunk c.e.a.b.k.h_2): a finished result or error, whose
// listeners are called on the main thread.
package c.e.a.b.k;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class h_2<TResult> {

    private final TResult result;
    private final Exception error;

    public h_2(TResult result, Exception error) {
        this.result = result;
        this.error = error;
    }

    /** isSuccessful */
    public boolean m() {
        return error == null;
    }

    /** getResult */
    public TResult i() {
        return result;
    }

    /** getException */
    public Exception h() {
        return error;
    }

    /** addOnCompleteListener(Activity, listener): called unless the activity is gone by then. */
    public h_2<TResult> b(Activity activity, d_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isDestroyed()) {
                listener.a(this);
            }
        });
        return this;
    }
}
