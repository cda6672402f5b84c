/*
 * Wraps one ParseObject record; RecordListCallback creates these from query results.
 */
package c.f.a.models;

import com.parse.ParseObject;

public class RecordItem {
    public ParseObject object;
}
