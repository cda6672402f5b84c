// Stand-in for com.parse.ParseFile: saving writes the bytes under the app's files folder and the
// file's URL is a file: URL to them.
package com.parse;

import android.net.Uri;

import com.parse.boltsinternal.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class ParseFile {

    /** The file's state: its URL once saved. */
    public static class State {
        public String url;
    }

    private final String name;
    private final byte[] data;
    public final State state = new State();

    public ParseFile(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        // Stays the given name after saving, unlike the SDK, which prefixes it with a unique
        // identifier.
        return name;
    }

    public String getUrl() {
        return state.url;
    }

    public void save() throws ParseException {
        File dir = new File(Parse.filesDir, "parse-files");
        File file = new File(dir, UUID.randomUUID() + "_" + name);
        try {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
        } catch (IOException e) {
            throw new ParseException(100, e.getMessage());
        }
        state.url = Uri.fromFile(file).toString();
    }

    public Task<Void> saveInBackground() {
        return Parse.call(() -> {
            save();
            return null;
        });
    }

    public void saveInBackground(ParseCallback1<ParseException> callback) {
        ParseObject.deliver(saveInBackground(), callback);
    }

    /** Saves, reporting the upload's progress in percent. */
    public Task<Void> saveInBackground(ProgressCallback progress) {
        Task<Void> task = saveInBackground();
        // Reports only 100, once, where the SDK reports progress during the upload.
        if (!task.isFaulted()) {
            Parse.runOnMainThread(() -> progress.done(100));
        }
        return task;
    }
}
