/*
 * Mutable holder for one ParseObject; the field stays null until assigned.
 */
package c.f.a.models;

import com.parse.ParseObject;

public class ParseItem {
    public ParseObject object;
}
