// Stand-in for com.parse.ParseUserController: the server calls behind log-in and password reset.
package com.parse;

import com.parse.boltsinternal.Task;

public class ParseUserController {

    /** Checks the credentials; the user becomes current in the continuation (ParseUser$1). */
    public Task<ParseUser> logInAsync(String username, String password) {
        try {
            return Task.forResult(ParseUser.authenticate(username, password));
        } catch (ParseException e) {
            return Task.forError(e);
        }
    }

    public Task<Void> requestPasswordResetAsync(String email) {
        try {
            ParseUser.requestPasswordReset(email);
            return Task.forResult(null);
        } catch (ParseException e) {
            return Task.forError(e);
        }
    }
}
