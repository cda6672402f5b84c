// Stand-in for the Play services Task: a finished result or error, whose
// listeners are called on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {

    private final TResult result;
    private final Exception error;

    public Task(TResult result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public boolean isSuccessful() {
        return error == null;
    }

    public TResult getResult() {
        // Gives the stored result even after a failure, unlike Play services, whose getResult then
        // throws RuntimeExecutionException.
        return result;
    }

    public Exception getException() {
        return error;
    }

    /** addOnCompleteListener(Activity, listener): called unless the activity is gone by then. */
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isDestroyed()) {
                listener.onComplete(this);
            }
        });
        return this;
    }
}
