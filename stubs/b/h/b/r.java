// Stand-in for TaskStackBuilder (shrunk b.h.b.r): intents started together as a new task.
package b.h.b;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class r {

    private final Context context;
    /** the intents */
    public final List<Intent> b_4 = new ArrayList<>();

    public r(Context context) {
        this.context = context;
    }

    /** addNextIntent */
    public r a(Intent intent) {
        b_4.add(intent);
        return this;
    }

    /** startActivities */
    public void c() {
        context.startActivities(b_4.toArray(new Intent[0]));
    }
}
