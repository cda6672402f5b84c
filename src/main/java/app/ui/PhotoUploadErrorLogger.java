package app.ui;

import android.util.Log;

import com.parse.ParseCallback1;
import com.parse.ParseException;

import java.util.Objects;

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
        // A failure whose message is null throws from requireNonNull instead of logging.
        if (failed) {
            String message = ((ParseException) th).getMessage();
            Objects.requireNonNull(message);
            Log.i("foto", message);
        }
    }
}
