package app.ui;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

/**
 * Callback que persiste en local el flag {@code visitaAbierta} del objeto
 * recibido. Encapsula el flag a escribir.
 */
public final class VisitOpenFlagCallback implements GetCallback<ParseObject> {
    public final boolean visitOpen;

    public VisitOpenFlagCallback(boolean visitOpen) {
        this.visitOpen = visitOpen;
    }

    /**
     * Any exception leaves the object untouched. Otherwise visitaAbierta is overwritten with the
     * stored flag and pinned to the local datastore only.
     */
    @Override
    public final void done(ParseObject parseObject, ParseException exception) {
        if (exception == null) {
            parseObject.put("visitaAbierta", visitOpen);
            parseObject.pinInBackground();
        }
    }
}
