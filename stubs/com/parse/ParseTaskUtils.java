// Stand-in for com.parse.ParseTaskUtils: hands a task's result and error to a callback on the main
// thread.
package com.parse;

import android.os.Handler;
import android.os.Looper;

import com.parse.boltsinternal.Task;

public class ParseTaskUtils {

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
        // A null callback fails on the main thread here, whereas the real method skips it and
        // returns the task.
        new Handler(Looper.getMainLooper()).post(() -> callback.done(parseError(task)));
        return task;
    }

    /** Calls back with the task's result and error on the main thread. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> Task<T> callbackOnMainThreadAsync(Task<T> task, ParseCallback2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.done(task.getResult(), parseError(task)));
        return task;
    }

}
