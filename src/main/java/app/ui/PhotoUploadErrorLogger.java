package app.ui;

import android.util.Log;

import com.parse.ParseCallback1;
import com.parse.ParseException;


public final class PhotoUploadErrorLogger implements ParseCallback1 {
    public static final PhotoUploadErrorLogger INSTANCE = new PhotoUploadErrorLogger();

    /**
     * Logs the upload failure under the "foto" tag. Success is ignored.
     */
    @Override
    public final void done(Throwable th) {
        boolean failed = true;
        if (((ParseException) th) == null) {
            failed = false;
        }
        // A failure whose message is null is logged as "null".
        if (failed) {
            String message = ((ParseException) th).getMessage();
            Log.i("foto", String.valueOf(message));
        }
    }
}
