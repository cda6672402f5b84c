/*
 * Unpins each object returned by a find from the local datastore, one background unpin per object.
 * On an error nothing is unpinned. The single shared INSTANCE works because the callback keeps no
 * state.
 */
package app.ui;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.Iterator;
import java.util.List;

public final class FormUnpinAllCallback implements FindCallback<ParseObject> {
    public static final FormUnpinAllCallback INSTANCE = new FormUnpinAllCallback();

    @Override
    public final void done(List<ParseObject> list, ParseException parseException) {
        if (parseException == null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((ParseObject) it.next()).unpinInBackground();
            }
        }
    }
}
