// Stand-in for com.parse.ParseCurrentUserController: the current user on this device.
package com.parse;

import com.parse.boltsinternal.Task;

public class ParseCurrentUserController {

    public Task<Void> logOutAsync() {
        ParseUser.logOut();
        return Task.forResult(null);
    }
}
