package app.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.mellalix.asesor.PushNotificationReciever;
import com.mellalix.asesor.R;

/**
 * Destino de carga de imagen que, al recibir el bitmap, publica con él la
 * notificación push. Encapsula context, título y PendingIntent.
 */
public class PushNotificationTarget extends c.c.a.p.h.c_2 {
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
    public void f(Object obj, c.c.a.p.i.b_2 transition) {
        Bitmap bitmap = (Bitmap) obj;
        // Channel id "1981" matches the channel LoginCallback creates on API 26 and later.
        b.h.b.l_2 builder = new b.h.b.l_2(this.context, "1981");
        builder.r.icon = 2131230891;
        builder.e(title);
        builder.d(this.context.getResources().getString(R.string.push_text));
        builder.c(true);
        builder.f(bitmap);
        builder.f = contentIntent;
        builder.i = 0;
        Context context = this.context;
        b.h.b.p compat = new b.h.b.p(context);
        Notification noti = builder.a();
        Bundle kvuelve = noti.extras;
        // When the extras ask for the side channel, the notification goes through the queue and
        // any direct one with the same id is cancelled. Otherwise it is posted directly.
        int v = kvuelve != null && kvuelve.getBoolean("android.support.useSideChannel") ? 1 : 0;
        if (v != 0) {
            // The fixed id 112 makes each new push replace the previous one instead of stacking.
            b.h.b.p.a_2 task = new b.h.b.p.a_2(compat.a_5.getPackageName(), 112, null, noti);
            synchronized (b.h.b.p.f) {
                if (b.h.b.p.g == null) {
                    b.h.b.p.g = new b.h.b.p.c_2(compat.a_5.getApplicationContext());
                }
                b.h.b.p.g.c_4.obtainMessage(0, task).sendToTarget();
            }
            compat.b_4.cancel(null, 112);
        } else {
            compat.b_4.notify(null, 112, noti);
        }
    }

    /**
     * A failed image load posts no notification.
     */
    @Override
    public void i(Drawable errorDrawable) {
    }
}
