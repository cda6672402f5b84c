/*
 * A Glide target that posts the push notification once its large-icon bitmap has loaded. The
 * notification uses the channel created at login and always posts under id 112, so a newer push
 * replaces the one shown before.
 */
package app.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mellalix.asesor.PushNotificationReciever;
import com.mellalix.asesor.R;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Destino de carga de imagen que, al recibir el bitmap, publica con él la
 * notificación push. Encapsula context, título y PendingIntent.
 */
public class PushNotificationTarget extends CustomTarget {
    public final Context context;
    public final String title;
    public final PendingIntent contentIntent;

    public PushNotificationTarget(PushNotificationReciever reciever, Context context, String title, PendingIntent contentIntent) {
        super();
        this.context = context;
        this.title = title;
        this.contentIntent = contentIntent;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        // "1981" must match the channel id created in LoginCallback on API 26 and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "1981");
        builder.notification.icon = R.drawable.ic_notification;
        builder.setContentTitle(title);
        builder.setContentText(this.context.getResources().getString(R.string.push_text));
        builder.setAutoCancel(true);
        builder.setLargeIcon(bitmap);
        builder.contentIntent = contentIntent;
        // 0 is NotificationCompat's default priority.
        builder.priority = 0;
        NotificationManagerCompat compat = new NotificationManagerCompat(context);
        Notification noti = builder.build();
        Bundle extras = noti.extras;
        // When the built notification's extras request the support side channel, it is queued to
        // the side channel manager. The platform manager then cancels id 112 in place of posting
        // it.
        boolean useSideChannel = extras != null && extras.getBoolean("android.support.useSideChannel");
        if (useSideChannel) {
            NotificationManagerCompat.NotifyTask task = new NotificationManagerCompat.NotifyTask(compat.context.getPackageName(), 112, null, noti);
            synchronized (NotificationManagerCompat.sideChannelLock) {
                // The side channel manager is created lazily under sideChannelLock, so concurrent
                // posts share one instance.
                if (NotificationManagerCompat.sideChannelManager == null) {
                    NotificationManagerCompat.sideChannelManager = new NotificationManagerCompat.SideChannelManager(compat.context.getApplicationContext());
                }
                NotificationManagerCompat.sideChannelManager.handler.obtainMessage(0, task).sendToTarget();
            }
            compat.notificationManager.cancel(null, 112);
        } else {
            compat.notificationManager.notify(null, 112, noti);
        }
    }

    /**
     * There is no state to release when the load is cleared.
     */
    @Override
    public void onLoadCleared(Drawable errorDrawable) {
    }
}
