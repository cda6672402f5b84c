// Stand-in for the sign-up step of ParseUser.signUpInBackground (synthetic ParseUser$11).
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public class ParseUser$11 implements Continuation<Void, Task<Void>> {

    private final ParseUser user;

    public ParseUser$11(ParseUser user) {
        this.user = user;
    }

    @Override
    public Task<Void> then(Task<Void> task) throws ParseException {
        user.signUp();
        return Task.forResult(null);
    }
}
