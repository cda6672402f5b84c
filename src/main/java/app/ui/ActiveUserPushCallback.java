/*
 * Sends a push to each user a Parse query returned, once that query finishes. Each user gets its
 * own installation query and its own push, and the active flag given at construction picks the
 * message text. A failed query (non-null error) sends nothing.
 */
package app.ui;

import com.mellalix.asesor.MainActivityDrawer;
import com.mellalix.asesor.R;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParsePush;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.List;

public final class ActiveUserPushCallback implements FindCallback<ParseUser> {
    public final MainActivityDrawer activity;
    public final boolean active;

    public ActiveUserPushCallback(MainActivityDrawer activity, boolean active) {
        this.activity = activity;
        this.active = active;
    }

    @Override
    public final void done(List<ParseUser> users, ParseException e) {
        if (e == null) {
            for (ParseUser user : users) {
                ParseQuery<ParseInstallation> query = ParseInstallation.getQuery();
                query.whereEqualTo("user", user);
                // Only installations linked to this user in the adviser's city receive the push.
                query.whereEqualTo("Ciudad", activity.currentUser.getString("Ciudad"));
                ParsePush push = new ParsePush();
                push.setQuery(query);
                push.setMessage(activity.getString(active ? R.string.usuario_activo : R.string.usuario_inactivo));
                // sendInBackground is given no callback, so a failed send is not reported
                // anywhere.
                push.sendInBackground();
            }
        }
    }
}
