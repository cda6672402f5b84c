// Stand-in for Parse's bundled Bolts Task. The Parse stand-in does its work in-process, so a task
// is complete when it is made: it holds a result or an error.
package com.parse.boltsinternal;

import java.util.concurrent.Executor;

public class Task<TResult> {

    public static final Executor IMMEDIATE_EXECUTOR = Runnable::run;

    private final TResult result;
    private final Exception error;

    private Task(TResult result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public static <T> Task<T> forResult(T value) {
        return new Task<>(value, null);
    }

    public static <T> Task<T> forError(Exception error) {
        return new Task<>(null, error);
    }

    public TResult getResult() {
        return result;
    }

    public Exception getError() {
        return error;
    }

    public boolean isFaulted() {
        return error != null;
    }

    /** Runs the continuation on this finished task and returns the task it gives. */
    @SuppressWarnings("unchecked")
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Continuation<TResult, Task<TContinuationResult>> continuation, Executor executor, CancellationToken ct) {
        // Executor and token are ignored, so the continuation runs at once on the calling thread,
        // where Bolts uses the executor and checks the token.
        try {
            Task<TContinuationResult> next = continuation.then(this);
            return next != null ? next : (Task<TContinuationResult>) forResult(null);
        } catch (Exception e) {
            return forError(e);
        }
    }
}
