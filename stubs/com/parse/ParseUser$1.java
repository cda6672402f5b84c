// Stand-in for the log-in continuation of ParseUser.logInInBackground (synthetic ParseUser$1):
// the logged-in user becomes the current user.
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public class ParseUser$1 implements Continuation<ParseUser, Task<ParseUser>> {

    @Override
    public Task<ParseUser> then(Task<ParseUser> task) {
        Parse.currentUser = task.getResult();
        return Task.forResult(task.getResult());
    }
}
