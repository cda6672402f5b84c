// Stand-in for androidx.core.app.TaskStackBuilder: intents started together as a new task.
package androidx.core.app;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class TaskStackBuilder {

    private final Context context;
    /** the intents */
    public final List<Intent> intents = new ArrayList<>();

    public TaskStackBuilder(Context context) {
        this.context = context;
    }

    public TaskStackBuilder addNextIntent(Intent intent) {
        intents.add(intent);
        return this;
    }

    public void startActivities() {
        // Adds no new-task or clear-task flags, unlike the library.
        context.startActivities(intents.toArray(new Intent[0]));
    }
}
