// Stand-in for com.parse.TaskQueue: runs each queued step in turn.
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public class TaskQueue {

    public <T> Task<T> enqueue(Continuation<Void, Task<T>> step) {
        return Task.<Void>forResult(null).continueWithTask(step, Task.IMMEDIATE_EXECUTOR, null);
    }
}
