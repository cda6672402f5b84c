// Stand-in for com.parse.ParseObject: an object of a class with its fields, saved to the
// in-process server store (see Parse) and pinned to the local datastore.
package com.parse;

import android.os.Parcel;
import android.os.Parcelable;

import com.parse.boltsinternal.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ParseObject implements Parcelable {

    private final String className;
    String objectId;
    final Map<String, Object> data = new LinkedHashMap<>();
    private final String localId = UUID.randomUUID().toString();
    private static final Map<String, ParseObject> byLocalId = new HashMap<>();

    public final TaskQueue taskQueue = new TaskQueue();

    public ParseObject(String className) {
        this.className = className;
    }

    static ParseObject create(String className) {
        // Only _User and _Installation get their subclasses here; the SDK also builds any subclass
        // registered with registerSubclass.
        if ("_User".equals(className)) {
            return new ParseUser();
        }
        if ("_Installation".equals(className)) {
            return new ParseInstallation();
        }
        return new ParseObject(className);
    }

    public String getClassName() {
        return className;
    }

    public String getObjectId() {
        return objectId;
    }

    public void put(String key, Object value) {
        if (value == null) {
            throw new IllegalArgumentException("value may not be null.");
        }
        data.put(key, value);
    }

    public Object get(String key) {
        return data.get(key);
    }

    public String getString(String key) {
        Object value = data.get(key);
        return value instanceof String ? (String) value : null;
    }

    public boolean getBoolean(String key) {
        Object value = data.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getList(String key) {
        Object value = data.get(key);
        return value instanceof List ? (List<T>) value : null;
    }

    public ParseObject getParseObject(String key) {
        Object value = data.get(key);
        return value instanceof ParseObject ? (ParseObject) value : null;
    }

    public ParseUser getParseUser(String key) {
        Object value = data.get(key);
        return value instanceof ParseUser ? (ParseUser) value : null;
    }

    public ParseGeoPoint getParseGeoPoint(String key) {
        Object value = data.get(key);
        return value instanceof ParseGeoPoint ? (ParseGeoPoint) value : null;
    }

    public ParseFile getParseFile(String key) {
        Object value = data.get(key);
        return value instanceof ParseFile ? (ParseFile) value : null;
    }

    // ---- server ----

    /** Saves this object, and first the unsaved objects and files it points to. */
    public void save() throws ParseException {
        for (Object value : new ArrayList<>(data.values())) {
            if (value instanceof ParseObject && ((ParseObject) value).objectId == null && value != this) {
                ((ParseObject) value).save();
            } else if (value instanceof ParseFile && ((ParseFile) value).getUrl() == null) {
                ((ParseFile) value).save();
            }
        }
        if (objectId == null) {
            objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
            Parse.instances.put(objectId, this);
        }
        ParseObject copy = create(className);
        copy.copyFrom(this);
        Parse.server.computeIfAbsent(className, k -> new LinkedHashMap<>()).put(objectId, copy);
    }

    void copyFrom(ParseObject other) {
        objectId = other.objectId;
        data.clear();
        for (Map.Entry<String, Object> entry : other.data.entrySet()) {
            Object value = entry.getValue();
            data.put(entry.getKey(), value instanceof List ? new ArrayList<>((Collection<?>) value) : value);
        }
    }

    /** The client instance for a server copy, updated with the server's fields. */
    static ParseObject fromServer(ParseObject serverCopy) {
        ParseObject instance = Parse.instances.get(serverCopy.objectId);
        if (instance == null) {
            instance = create(serverCopy.className);
            Parse.instances.put(serverCopy.objectId, instance);
        }
        instance.copyFrom(serverCopy);
        return instance;
    }

    public Task<Void> saveInBackground() {
        // Runs the save on the calling thread and hands back a finished task, unlike the SDK,
        // which does the work in the background.
        return Parse.call(() -> {
            save();
            return null;
        });
    }

    public Task<Void> saveEventually() {
        // Saves at once like saveInBackground, unlike the SDK, which queues the save until the
        // server can be reached, even across restarts.
        return saveInBackground();
    }

    public void delete() throws ParseException {
        if (objectId != null) {
            LinkedHashMap<String, ParseObject> table = Parse.server.get(className);
            if (table != null) {
                table.remove(objectId);
            }
        }
        Parse.pinned.remove(this);
    }

    public Task<Void> deleteInBackground() {
        return Parse.call(() -> {
            delete();
            return null;
        });
    }

    // ---- local datastore ----

    /** Pins this object and the objects it points to. */
    public void pin() {
        if (!Parse.localDatastoreEnabled) {
            throw new IllegalStateException("Method requires Local Datastore. Please refer to `Parse#enableLocalDatastore(Context)`.");
        }
        if (!Parse.pinned.contains(this)) {
            Parse.pinned.add(this);
        }
        for (Object value : data.values()) {
            if (value instanceof ParseObject && !Parse.pinned.contains(value)) {
                ((ParseObject) value).pin();
            }
        }
    }

    public Task<Void> pinInBackground() {
        pin();
        return Task.forResult(null);
    }

    public void pinInBackground(ParseCallback1<ParseException> callback) {
        deliver(pinInBackground(), callback);
    }

    public static <T extends ParseObject> Task<Void> pinAllInBackground(List<T> objects) {
        for (T object : objects) {
            object.pin();
        }
        return Task.forResult(null);
    }

    /** Pins under a pin name; the local datastore here keeps one set of pins. */
    public static <T extends ParseObject> Task<Void> pinAllInBackground(String name, List<T> objects) {
        return pinAllInBackground(objects);
    }

    public void unpin() {
        Parse.pinned.remove(this);
    }

    public Task<Void> unpinInBackground() {
        unpin();
        return Task.forResult(null);
    }

    static void deliver(Task<?> task, ParseCallback1<ParseException> callback) {
        if (callback != null) {
            Parse.runOnMainThread(() -> callback.done((ParseException) task.getError()));
        }
    }

    // ---- parcel: objects pass between the app's screens in this process ----

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only a key into a static map holding every parcelled object, unlike the SDK,
        // which writes the class, id and fields so the object can be rebuilt in another process.
        byLocalId.put(localId, this);
        dest.writeString(localId);
    }

    public static final Creator<ParseObject> CREATOR = new Creator<ParseObject>() {
        @Override
        public ParseObject createFromParcel(Parcel source) {
            return byLocalId.get(source.readString());
        }

        @Override
        public ParseObject[] newArray(int size) {
            return new ParseObject[size];
        }
    };

    @Override
    public String toString() {
        return className + "(" + objectId + ")" + data;
    }
}
