// Stand-in for Glide's Executors (shrunk c.c.a.r.e_2): the main-thread executor.
package c.c.a.r;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
