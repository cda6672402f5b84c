// Stand-in for com.parse.ParseInstallation: this device's installation record.
package com.parse;

import java.util.UUID;

public class ParseInstallation extends ParseObject {

    public ParseInstallation() {
        super("_Installation");
    }

    public static ParseInstallation getCurrentInstallation() {
        // Held only in memory, so each process start gets a new installationId, which the SDK
        // keeps on disk.
        if (Parse.currentInstallation == null) {
            ParseInstallation installation = new ParseInstallation();
            installation.put("installationId", UUID.randomUUID().toString());
            installation.put("deviceType", "android");
            Parse.currentInstallation = installation;
        }
        return Parse.currentInstallation;
    }

    public static ParseQuery<ParseInstallation> getQuery() {
        return new ParseQuery<>("_Installation");
    }
}
