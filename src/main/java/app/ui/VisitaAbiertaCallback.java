/*
 * Sets the fetched object's visitaAbierta flag to the value given at construction and pins it
 * locally. On a lookup error nothing is changed.
 */
package app.ui;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public final class VisitaAbiertaCallback implements GetCallback<ParseObject> {
    public final boolean isOpen;

    public VisitaAbiertaCallback(boolean flag) {
        isOpen = flag;
    }

    @Override
    public final void done(ParseObject parseObject1, ParseException exception) {

        if (exception == null) {

            parseObject1.put("visitaAbierta", isOpen);
            parseObject1.pinInBackground();

        }

    }
}
