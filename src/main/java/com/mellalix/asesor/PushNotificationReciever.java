/*
 * Handles incoming Parse pushes without calling the superclass handler. It reads the push's JSON
 * data, taking "title" (or "alert" if there is no title) and "senderId". It then builds a
 * PendingIntent that opens MainActivityDrawer in a fresh task. Finally it fetches the sender's
 * ParseUser in the background and hands the result to ProfilePhotoCallback.
 */
package com.mellalix.asesor;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.ui.ProfilePhotoCallback;

import com.parse.ParsePushBroadcastReceiver;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationReciever extends ParsePushBroadcastReceiver {
    /**
     * A push for this device carries its title and its sender's objectId in its data.
     */
    @Override
    protected void onPushReceive(Context context, Intent intent) {
        try {
            // Example: {"alert":"Hi","senderId":"x1"} gives the title "Hi". Without "senderId",
            // getString throws and the push is only logged.
            JSONObject data = new JSONObject(intent.getStringExtra(KEY_PUSH_DATA));
            handlePush(context, data.optString("title", data.optString("alert")), data.getString("senderId"));
        } catch (JSONException e) {
            Log.e("Push", "push data", e);
        }
    }

    public final void handlePush(final Context context, final String title, final String senderId) {
        Log.i("Push", "noti");
        Intent intentNoti = new Intent(context, MainActivityDrawer.class);
        intentNoti.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across pushes and
        // updates it in place.
        final PendingIntent pIntent = PendingIntent.getActivity(context, 0, intentNoti, PendingIntent.FLAG_UPDATE_CURRENT);
        ParseQuery<ParseUser> query = ParseUser.getQuery();
        query.getInBackground(senderId, new ProfilePhotoCallback(this, context, title, pIntent));
    }
}
