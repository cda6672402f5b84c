// Stand-in for com.parse.ParsePush. Delivery to devices is the push service's part and is not
// rebuilt: a sent push is recorded in ParsePush.sent, with the installations its query reached on
// the server when it was sent.
package com.parse;

import com.parse.boltsinternal.Task;

import java.util.ArrayList;
import java.util.List;

public class ParsePush {

    /** The pushes sent in this process, oldest first. */
    public static final List<ParsePush> sent = new ArrayList<>();

    private ParseQuery<ParseInstallation> query;
    private String message;
    /** The installations the query matched when sent. */
    public List<ParseInstallation> recipients;

    public void setQuery(ParseQuery<ParseInstallation> query) {
        this.query = query;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public Task<Void> sendInBackground() {
        return Parse.call(() -> {
            recipients = query != null ? query.find() : ParseInstallation.getQuery().find();
            sent.add(this);
            return null;
        });
    }

    public static Task<Void> subscribeInBackground(String channel) {
        return new ParsePushChannelsController().subscribeInBackground(channel);
    }
}
