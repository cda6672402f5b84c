/*
 * A shared callback that logs a failed Parse operation's message under the "foto" tag, at info
 * level, and does nothing on success.
 */
package app.ui;

import android.util.Log;

import com.parse.ParseCallback1;
import com.parse.ParseException;


public final class PhotoUploadErrorLogger implements ParseCallback1<ParseException> {
    public static final PhotoUploadErrorLogger INSTANCE = new PhotoUploadErrorLogger();

    @Override
    public final void done(ParseException e) {
        boolean failed = true;
        if (e == null) {
            failed = false;
        }
        // A failure whose message is null is logged as "null".
        if (failed) {
            String message = e.getMessage();
            Log.i("foto", String.valueOf(message));
        }
    }
}
