// Stand-in for androidx.core.app.NotificationManagerCompat: posts on the platform notification
// manager; the side channel hands a notification to its handler thread to post.
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NotificationManagerCompat {

    public static class NotifyTask {
        final String packageName;
        final int id;
        final String tag;
        final Notification notification;

        public NotifyTask(String packageName, int id, String tag, Notification notification) {
            this.packageName = packageName;
            this.id = id;
            this.tag = tag;
            this.notification = notification;
        }
    }

    public static class SideChannelManager {
        /** its handler */
        public final Handler handler;

        public SideChannelManager(Context context) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // Posts straight to the platform manager on the main looper. The library's side
            // channel binds to listener services from its own handler thread.
            handler = new Handler(Looper.getMainLooper(), message -> {
                NotifyTask task = (NotifyTask) message.obj;
                manager.notify(task.tag, task.id, task.notification);
                return true;
            });
        }
    }

    /** the side channel's lock */
    public static final Object sideChannelLock = new Object();
    /** the side channel */
    public static SideChannelManager sideChannelManager;

    public final Context context;
    /** the platform manager */
    public final NotificationManager notificationManager;

    public NotificationManagerCompat(Context context) {
        this.context = context;
        notificationManager = context.getSystemService(NotificationManager.class);
    }
}
