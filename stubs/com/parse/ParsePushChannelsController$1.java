// Stand-in for the subscribe step run once the current installation is loaded
// (synthetic ParsePushChannelsController$1).
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public class ParsePushChannelsController$1 implements Continuation<ParseInstallation, Task<Void>> {

    private final ParsePushChannelsController controller;
    private final String channel;

    public ParsePushChannelsController$1(ParsePushChannelsController controller, String channel) {
        this.controller = controller;
        this.channel = channel;
    }

    @Override
    public Task<Void> then(Task<ParseInstallation> task) {
        return controller.subscribeInBackground(channel);
    }
}
