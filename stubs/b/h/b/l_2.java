// Stand-in for NotificationCompat.Builder (shrunk b.h.b.l_2): builds a platform notification on
// its channel from the fields the app sets.
package b.h.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class l_2 {

    private final Context context;
    private final String channelId;
    /** the notification being built (icon, defaults, flags) */
    public final Notification r = new Notification();
    /** content intent */
    public PendingIntent f;
    /** priority */
    public int i;
    private CharSequence title;
    private CharSequence text;
    private boolean autoCancel;
    private android.graphics.Bitmap largeIcon;

    public l_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** setContentTitle */
    public l_2 e(CharSequence title) {
        this.title = title;
        return this;
    }

    /** setContentText */
    public l_2 d(CharSequence text) {
        this.text = text;
        return this;
    }

    /** setAutoCancel */
    public l_2 c(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    /** setLargeIcon */
    public l_2 f(android.graphics.Bitmap icon) {
        largeIcon = icon;
        return this;
    }

    /** build */
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(r.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(f)
                .setAutoCancel(autoCancel)
                .setLargeIcon(largeIcon)
                .setDefaults(r.defaults);
        Notification notification = builder.build();
        notification.flags |= r.flags;
        return notification;
    }
}
