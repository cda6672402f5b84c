// Stand-in for NotificationManagerCompat (shrunk b.h.b.p): posts on the platform notification
// manager; the side channel hands a notification to its handler thread to post.
package b.h.b;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class p {

    /** NotifyTask */
    public static class a_2 {
        final String packageName;
        final int id;
        final String tag;
        final Notification notification;

        public a_2(String packageName, int id, String tag, Notification notification) {
            this.packageName = packageName;
            this.id = id;
            this.tag = tag;
            this.notification = notification;
        }
    }

    /** SideChannelManager */
    public static class c_2 {
        /** its handler */
        public final Handler c_4;

        public c_2(Context context) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            c_4 = new Handler(Looper.getMainLooper(), message -> {
                a_2 task = (a_2) message.obj;
                manager.notify(task.tag, task.id, task.notification);
                return true;
            });
        }
    }

    /** the side channel's lock */
    public static final Object f = new Object();
    /** the side channel */
    public static c_2 g;

    /** context */
    public final Context a_5;
    /** the platform manager */
    public final NotificationManager b_4;

    public p(Context context) {
        a_5 = context;
        b_4 = context.getSystemService(NotificationManager.class);
    }
}
