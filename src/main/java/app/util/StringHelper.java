package app.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.Objects;

import app.shared.core.model.ModelItem;

import org.xmlpull.v1.XmlPullParser;

/**
 * Helper class for common string operations
 */
public class StringHelper {
    
    /**
     * Returns the text of an EditText, trimmed. Case is kept, as sign-up stores it.
     */
    public static String normalize(EditText editText) {
        return editText.getText().toString().trim();
    }
    
    /**
     * Appends two pieces to the builder and returns its content
     */
    public static String build(StringBuilder sb, String piece1, String piece2) {
        sb.append(piece1);
        sb.append(piece2);
        // The caller's builder keeps both pieces, and the result includes anything it already
        // held.
        return sb.toString();
    }
    
    /**
     * Appends the parser position and a suffix to the builder and returns its content
     */
    public static String buildWithPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }
    
    /**
     * Creates a StringBuilder with initial string
     */
    public static StringBuilder create(String initial) {
        StringBuilder sb = new StringBuilder();
        sb.append(initial);
        return sb;
    }
    
    /**
     * Puts a boolean value into the parse object, pins it in the background
     * and returns a new parse object of the given class
     */
    public static ParseObject putFlagAndPin(ParseObject object, String key, Boolean value, String newClassName) {
        object.put(key, value);
        // The pin runs asynchronously and may still be pending when this returns. The returned
        // object is new and separate from the pinned one.
        object.pinInBackground();
        return new ParseObject(newClassName);
    }
    
    /**
     * Logs a warning message
     */
    public static void warn(int capacity, String field1, String field2, String data, String tag) {
        // Capacity only sizes the initial buffer, and longer messages still fit.
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(field1);
        sb.append(field2);
        sb.append(data);
        Log.w(tag, sb.toString());
    }
    
    /**
     * Appends a string resource and a suffix to the builder
     */
    public static void appendResource(Context ctx, int resourceId, StringBuilder sb, String object) {
        sb.append(ctx.getString(resourceId));
        sb.append(object);
    }
    
    /**
     * Gets parse object field value and appends string
     */
    public static void appendParseField(ParseObject parseObject, String originString, StringBuilder sb, String object) {
        // A missing field is appended as the text "null".
        sb.append(parseObject.getString(originString));
        sb.append(object);
    }
    
    /**
     * Copies a string field from a parse user to a parse object
     */
    public static void copyParseField(ParseUser parseUser, String originString, ParseObject parseObject, String key) {
        String origin = parseUser.getString(originString);
        // If the user has no value under originString, this throws a NullPointerException and the
        // target object is left unchanged.
        Objects.requireNonNull(origin);
        parseObject.put(key, origin);
    }
    
    /**
     * Logs fragment info
     */
    public static void logFragment(StringBuilder sb, Fragment fragment, String tag) {
        sb.append(fragment);
        Log.d(tag, sb.toString());
    }
    
    /**
     * Creates a parse query from local data
     */
    public static ParseQuery localQuery(String className) {
        ParseQuery parseQuery = new ParseQuery(className);
        // Results come only from objects pinned locally, not from the server.
        parseQuery.fromLocalDatastore();
        return parseQuery;
    }
    
    /**
     * Gets string resource and appends to StringBuilder
     */
    public static String getResourceString(Context ctx, int appName, StringBuilder builder) {
        builder.append(ctx.getString(appName));
        return builder.toString();
    }
    
    /**
     * Creates StringBuilder with two pieces
     */
    public static StringBuilder createWithPieces(String p1, String p2) {
        StringBuilder sb = new StringBuilder();
        sb.append(p1).append(p2);
        return sb;
    }
    
    /**
     * Creates StringBuilder with three pieces
     */
    public static StringBuilder createWith3Pieces(String p1, String p2, String p3) {
        StringBuilder sb = new StringBuilder();
        sb.append(p1).append(p2).append(p3);
        return sb;
    }
    
    /**
     * Computes (value - fromMin) * fromMax + toMin
     */
    public static float mapRange(float value, float fromMin, float fromMax, float toMin) {
        // fromMax acts as a scale factor, not an upper bound. For example, value 5, fromMin 2,
        // fromMax 3 and toMin 1 give (5 - 2) * 3 + 1 = 10.
        return (value - fromMin) * fromMax + toMin;
    }
    
    /**
     * Gets length of string plus int
     */
    public static int getLengthPlusInt(String str, int value) {
        // A null string becomes "null" here and counts as 4 characters, so ("abc", 2) gives 5 and
        // (null, 2) gives 6.
        return String.valueOf(str).length() + value;
    }
    
    /**
     * Appends a URI to a prefix
     */
    public static String uriToString(String prefix, Uri uri) {
        // A null uri is added as the text "null".
        return prefix + uri;
    }
    
    /**
     * Converts fragment to string with prefix and suffix
     */
    public static String fragmentToString(String before, Fragment fragment, String after) {
        return before + fragment + after;
    }
    
    /**
     * Concatenates two strings
     */
    public static String twoStringsToString(String s1, String s2) {
        return s1 + s2;
    }
    
    /**
     * Concatenates three strings
     */
    public static String threeStringsToString(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }
    
    /**
     * Appends an int to a prefix
     */
    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }
    
    /**
     * Appends a model item to a prefix
     */
    public static String itemToString(String prefix, ModelItem item) {
        return prefix + item;
    }
    
    /**
     * Appends a char to a prefix
     */
    public static String concatChar(String prefix, char ch) {
        // The char is added as a character, not as its numeric code: ("a", 'b') gives "ab".
        return prefix + ch;
    }
    
    /**
     * Gets view info and appends to StringBuilder
     */
    public static String getViewInfo(RecyclerView view, StringBuilder sb) {
        sb.append(view.exceptionLabel());
        return sb.toString();
    }
    
    /**
     * Gets parse object string and appends to StringBuilder
     */
    public static String getParseString(ParseObject parseObject, String originString, StringBuilder sb) {
        sb.append(parseObject.getString(originString));
        return sb.toString();
    }
}
