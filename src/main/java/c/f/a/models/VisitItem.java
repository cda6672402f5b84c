/*
 * Wraps a visit or client ParseObject for the list adapters.
 */
package c.f.a.models;

import com.parse.ParseObject;

import java.io.Serializable;

public class VisitItem implements Serializable {
    public ParseObject visit;
}
