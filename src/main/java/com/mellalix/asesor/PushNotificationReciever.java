package com.mellalix.asesor;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.parse.ParsePushBroadcastReceiver;
import com.parse.ParseQuery;
import com.parse.ParseUser;

public class PushNotificationReciever extends ParsePushBroadcastReceiver {
    /**
     * Opens MainActivityDrawer in a fresh task and looks up the sender by objectId, then hands the
     * title and intent to ProfilePhotoCallback. Request code 0 with FLAG_UPDATE_CURRENT means
     * every push reuses one PendingIntent.
     */
    public final void handlePush(final Context context, final String title, final String senderId) {
        Log.i("Push", "noti");
        Intent intentNoti = new Intent(context, MainActivityDrawer.class);
        intentNoti.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        final PendingIntent pIntent = PendingIntent.getActivity(context, 0, intentNoti, PendingIntent.FLAG_UPDATE_CURRENT);
        ParseQuery<ParseUser> query = ParseUser.getQuery();
        query.getInBackground(senderId, new ProfilePhotoCallback(this, context, title, pIntent));
    }
}
