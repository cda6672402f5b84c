// Stand-in for androidx.core.app.NotificationCompat: its Builder makes a platform notification on
// its channel from the fields the app sets.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {

    public static class Builder {

        private final Context context;
        private final String channelId;
        /** the notification being built (icon, defaults, flags) */
        public final Notification notification = new Notification();
        /** content intent */
        public PendingIntent contentIntent;
        /**
         * Never passed to the built notification here, where the library's build applies the
         * priority.
         */
        public int priority;
        private CharSequence title;
        private CharSequence text;
        private boolean autoCancel;
        private android.graphics.Bitmap largeIcon;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public Builder setContentTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        public Builder setLargeIcon(android.graphics.Bitmap icon) {
            largeIcon = icon;
            return this;
        }

        public Notification build() {
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(notification.icon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(autoCancel)
                    .setLargeIcon(largeIcon)
                    .setDefaults(notification.defaults);
            Notification notification = builder.build();
            notification.flags |= this.notification.flags;
            return notification;
        }
    }
}
