// Stand-in for Bolts' onSuccessTask wrapper (synthetic Task$13): an error passes through, a
// result goes on to the wrapped continuation.
package com.parse.boltsinternal;

public class Task$13<TResult, TContinuationResult> implements Continuation<TResult, Task<TContinuationResult>> {

    private final Continuation<TResult, Task<TContinuationResult>> continuation;

    public Task$13(Task<TResult> task, Continuation<TResult, Task<TContinuationResult>> continuation) {
        this.continuation = continuation;
    }

    @Override
    public Task<TContinuationResult> then(Task<TResult> task) throws Exception {
        if (task.isFaulted()) {
            return Task.forError(task.getError());
        }
        return continuation.then(task);
    }
}
