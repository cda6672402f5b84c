// Stand-in for com.parse.ParsePushChannelsController: adds a channel to the installation's list.
package com.parse;

import com.parse.boltsinternal.Task;

import java.util.ArrayList;
import java.util.List;

public class ParsePushChannelsController {

    public Task<Void> subscribeInBackground(String channel) {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        List<String> channels = installation.getList("channels");
        List<String> updated = channels == null ? new ArrayList<>() : new ArrayList<>(channels);
        // A null channel gets stored here, whereas the real controller throws
        // IllegalArgumentException for it.
        if (!updated.contains(channel)) {
            updated.add(channel);
            installation.put("channels", updated);
        }
        return installation.saveInBackground();
    }
}
