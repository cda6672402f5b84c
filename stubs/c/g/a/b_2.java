// Stand-in for a shrunk host of two relocated statics (c.g.a.b_2): Parse's
// ParseTaskUtils.callbackOnMainThreadAsync, and the image cropper's CropImage.activity(Uri).
package c.g.a;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.parse.ParseCallback1;
import com.parse.ParseCallback2;
import com.parse.ParseException;
import com.parse.boltsinternal.Task;

public class b_2 {

    static ParseException parseError(Task<?> task) {
        Exception error = task.getError();
        if (error == null || error instanceof ParseException) {
            return (ParseException) error;
        }
        return new ParseException(-1, error.getMessage());
    }

    /** Calls back with the task's error on the main thread. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> Task<T> callbackOnMainThreadAsync(Task<T> task, ParseCallback1 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.done(parseError(task)));
        return task;
    }

    /** Calls back with the task's result and error on the main thread. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> Task<T> callbackOnMainThreadAsync(Task<T> task, ParseCallback2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.done(task.getResult(), parseError(task)));
        return task;
    }

    /** CropImage.activity(Uri) */
    public static c.j.a.a.e_2 a(Uri uri) {
        return new c.j.a.a.e_2(uri);
    }
}
