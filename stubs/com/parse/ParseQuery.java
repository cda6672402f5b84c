// Stand-in for com.parse.ParseQuery: finds objects of a class in the in-process server store or,
// after fromLocalDatastore(), among the pinned objects. Constraints live in builder.where (key to
// value for equality, key to KeyConstraints for the others), as the app reaches them directly.
package com.parse;

import com.parse.boltsinternal.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class ParseQuery<T extends ParseObject> {

    /** Operator to operand, for one key. */
    public static class KeyConstraints extends HashMap<String, Object> {
    }

    public static class QueryConstraints extends HashMap<String, Object> {
    }

    public static class State {
        public static class Builder {
            public final QueryConstraints where = new QueryConstraints();
            public final Set<String> includes = new HashSet<>();

            /** Adds an operator constraint on a key. */
            public void addConditionInternal(String key, String operator, Object value) {
                Object existing = where.get(key);
                KeyConstraints constraints = existing instanceof KeyConstraints ? (KeyConstraints) existing : new KeyConstraints();
                constraints.put(operator, value);
                where.put(key, constraints);
            }
        }
    }

    private final String className;
    public final State.Builder builder = new State.Builder();
    private boolean fromLocal;
    private int limit = -1;

    public ParseQuery(String className) {
        this.className = className;
    }

    public static <T extends ParseObject> ParseQuery<T> getQuery(String className) {
        return new ParseQuery<>(className);
    }

    public String getClassName() {
        return className;
    }

    public ParseQuery<T> whereEqualTo(String key, Object value) {
        builder.where.put(key, value);
        return this;
    }

    private KeyConstraints constraints(String key) {
        Object existing = builder.where.get(key);
        if (existing instanceof KeyConstraints) {
            return (KeyConstraints) existing;
        }
        KeyConstraints constraints = new KeyConstraints();
        builder.where.put(key, constraints);
        return constraints;
    }

    public ParseQuery<T> whereContains(String key, String substring) {
        constraints(key).put("$regex", Pattern.quote(substring));
        return this;
    }

    public ParseQuery<T> whereWithinRadians(String key, ParseGeoPoint point, double maxDistance) {
        KeyConstraints constraints = constraints(key);
        constraints.put("$nearSphere", point);
        constraints.put("$maxDistance", maxDistance);
        return this;
    }

    public ParseQuery<T> include(String key) {
        // Only recorded here, since find never reads includes; the real query has the server
        // return the pointed-to objects in full.
        builder.includes.add(key);
        return this;
    }

    public ParseQuery<T> fromLocalDatastore() {
        if (!Parse.localDatastoreEnabled) {
            throw new IllegalStateException("Method requires Local Datastore. Please refer to `Parse#enableLocalDatastore(Context)`.");
        }
        fromLocal = true;
        return this;
    }

    // ---- running ----

    @SuppressWarnings("unchecked")
    public List<T> find() throws ParseException {
        List<T> results = new ArrayList<>();
        Collection<ParseObject> candidates;
        if (fromLocal) {
            candidates = new ArrayList<>(Parse.pinned);
        } else {
            Map<String, ParseObject> table = Parse.server.get(className);
            candidates = table == null ? new ArrayList<>() : new ArrayList<>(table.values());
        }
        for (ParseObject candidate : candidates) {
            if (candidate.getClassName().equals(className) && matches(candidate)) {
                results.add((T) (fromLocal ? candidate : ParseObject.fromServer(candidate)));
            }
        }
        for (Map.Entry<String, Object> entry : builder.where.entrySet()) {
            if (entry.getValue() instanceof KeyConstraints
                    && ((KeyConstraints) entry.getValue()).containsKey("$nearSphere")) {
                ParseGeoPoint point = (ParseGeoPoint) ((KeyConstraints) entry.getValue()).get("$nearSphere");
                String key = entry.getKey();
                results.sort(Comparator.comparingDouble(o -> point.distanceInRadiansTo(o.getParseGeoPoint(key))));
            }
        }
        int max = limit >= 0 ? limit : (fromLocal ? Integer.MAX_VALUE : 100);
        return results.size() > max ? new ArrayList<>(results.subList(0, max)) : results;
    }

    private boolean matches(ParseObject object) {
        for (Map.Entry<String, Object> entry : builder.where.entrySet()) {
            Object actual = "objectId".equals(entry.getKey()) ? object.getObjectId() : object.get(entry.getKey());
            Object wanted = entry.getValue();
            if (wanted instanceof KeyConstraints) {
                for (Map.Entry<String, Object> op : ((KeyConstraints) wanted).entrySet()) {
                    if (!matchesOperator(op.getKey(), op.getValue(), actual, (KeyConstraints) wanted)) {
                        return false;
                    }
                }
            } else if (!equal(actual, wanted)) {
                return false;
            }
        }
        return true;
    }

    private static boolean matchesOperator(String operator, Object operand, Object actual, KeyConstraints all) {
        switch (operator) {
            case "$regex":
                return actual instanceof String && Pattern.compile((String) operand).matcher((String) actual).find();
            case "$nearSphere":
                if (!(actual instanceof ParseGeoPoint)) {
                    return false;
                }
                Object max = all.get("$maxDistance");
                return max == null || ((ParseGeoPoint) operand).distanceInRadiansTo((ParseGeoPoint) actual)
                        <= ((Number) max).doubleValue();
            case "$maxDistance":
                return true;
            default:
                // Any other operator, such as $lt or $in, throws here, whereas the real server
                // supports those.
                throw new IllegalArgumentException("unsupported query operator " + operator);
        }
    }

    static boolean equal(Object actual, Object wanted) {
        if (actual instanceof List && !(wanted instanceof List)) {
            for (Object item : (List<?>) actual) {
                if (equal(item, wanted)) {
                    return true;
                }
            }
            return false;
        }
        if (actual instanceof ParseObject && wanted instanceof ParseObject) {
            String id = ((ParseObject) actual).getObjectId();
            return actual == wanted || (id != null && id.equals(((ParseObject) wanted).getObjectId()));
        }
        if (actual instanceof Number && wanted instanceof Number) {
            return ((Number) actual).doubleValue() == ((Number) wanted).doubleValue();
        }
        return actual != null && actual.equals(wanted);
    }

    public T getFirst() throws ParseException {
        int saved = limit;
        limit = 1;
        try {
            List<T> results = find();
            if (results.isEmpty()) {
                throw new ParseException(ParseException.OBJECT_NOT_FOUND, "no results found for query");
            }
            return results.get(0);
        } finally {
            limit = saved;
        }
    }

    public int count() throws ParseException {
        int saved = limit;
        limit = Integer.MAX_VALUE;
        try {
            return find().size();
        } finally {
            limit = saved;
        }
    }

    public T get(String objectId) throws ParseException {
        builder.where.put("objectId", objectId);
        try {
            for (T object : find()) {
                if (objectId.equals(object.getObjectId())) {
                    return object;
                }
            }
        } finally {
            builder.where.remove("objectId");
        }
        throw new ParseException(ParseException.OBJECT_NOT_FOUND, "no results found for query");
    }

    public Task<List<T>> findInBackground() {
        return Parse.call(this::find);
    }

    public void findInBackground(FindCallback<T> callback) {
        Task<List<T>> task = findInBackground();
        Parse.runOnMainThread(() -> callback.done(task.getResult(), (ParseException) task.getError()));
    }

    public void getFirstInBackground(GetCallback<T> callback) {
        Task<T> task = Parse.call(this::getFirst);
        Parse.runOnMainThread(() -> callback.done(task.getResult(), (ParseException) task.getError()));
    }

    public void getInBackground(String objectId, GetCallback<T> callback) {
        Task<T> task = Parse.call(() -> get(objectId));
        Parse.runOnMainThread(() -> callback.done(task.getResult(), (ParseException) task.getError()));
    }

    public void countInBackground(CountCallback callback) {
        Task<Integer> task = Parse.call(this::count);
        Parse.runOnMainThread(() -> callback.done(task.isFaulted() ? 0 : task.getResult(), (ParseException) task.getError()));
    }
}
