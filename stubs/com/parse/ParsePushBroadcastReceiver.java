// Stand-in for com.parse.ParsePushBroadcastReceiver: the receiver that the device's push service
// delivers a push to, as an intent with action com.parse.push.intent.RECEIVE and the push's JSON
// under "com.parse.Data".
package com.parse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ParsePushBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_RECEIVE = "com.parse.push.intent.RECEIVE";
    public static final String KEY_PUSH_DATA = "com.parse.Data";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_PUSH_RECEIVE.equals(intent.getAction())) {
            onPushReceive(context, intent);
        }
    }

    /**
     * Empty here, whereas the real receiver builds and shows a notification from the push's data.
     */
    protected void onPushReceive(Context context, Intent intent) {
    }
}
