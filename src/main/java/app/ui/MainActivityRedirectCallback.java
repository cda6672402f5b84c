/*
 * Completion callback. On success it starts MainActivity and finishes the drawer activity so Back
 * does not return to it. An error leaves the user on the current screen with no message.
 */
package app.ui;

import android.content.Intent;

import com.mellalix.asesor.MainActivity;
import com.mellalix.asesor.MainActivityDrawer;
import com.parse.ParseCallback1;
import com.parse.ParseException;

import java.util.Objects;

public final class MainActivityRedirectCallback implements ParseCallback1<ParseException> {
    public final MainActivityDrawer activity;

    public MainActivityRedirectCallback(MainActivityDrawer activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseException e) {
        Objects.requireNonNull(activity);
        if (e == null) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
