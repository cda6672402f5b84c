/*
 * Unpins each object of a successful find from the local datastore in the background. On an error
 * the list is not touched. A single stateless INSTANCE serves every caller.
 */
package app.ui;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.Iterator;
import java.util.List;

public final class UnpinAllCallback implements FindCallback<ParseObject> {
    public static final UnpinAllCallback INSTANCE = new UnpinAllCallback();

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
