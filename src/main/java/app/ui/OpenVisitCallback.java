/*
 * Sets the "visitaAbierta" flag of a fetched record to the value given at construction and pins
 * the record to the local datastore; a lookup error leaves everything as it was.
 */
package app.ui;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public final class OpenVisitCallback implements GetCallback<ParseObject> {
    public final boolean visitOpen;

    public OpenVisitCallback(boolean visitOpen) {
        this.visitOpen = visitOpen;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        if (e == null) {
            parseObject.put("visitaAbierta", this.visitOpen);
            parseObject.pinInBackground();
        }
    }
}
