// Stand-in for com.parse.ParseCorePlugins: the SDK's controllers, as the app reaches them.
package com.parse;

import com.parse.boltsinternal.Task;

import java.util.concurrent.atomic.AtomicReference;

public class ParseCorePlugins {

    public static final ParseCorePlugins INSTANCE = new ParseCorePlugins();

    public final AtomicReference<ParsePushChannelsController> pushChannelsController = new AtomicReference<>();

    /** The current installation controller. */
    public static class CurrentInstallationController {
        public Task<ParseInstallation> getAsync() {
            return Task.forResult(ParseInstallation.getCurrentInstallation());
        }
    }

    public CurrentInstallationController getCurrentInstallationController() {
        return new CurrentInstallationController();
    }
}
