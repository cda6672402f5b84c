// Stand-in for com.parse.ParseUserController: the server calls behind log-in and password reset.
package com.parse;

import com.parse.boltsinternal.Task;

public class ParseUserController {

    /** Checks the credentials; the user becomes current in the continuation (ParseUser$1). */
    public Task<ParseUser> logInAsync(String username, String password) {
        return Parse.call(() -> ParseUser.authenticate(username, password));
    }

    public Task<Void> requestPasswordResetAsync(String email) {
        return Parse.call(() -> {
            ParseUser.requestPasswordReset(email);
            return null;
        });
    }
}
