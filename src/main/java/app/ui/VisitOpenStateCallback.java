package app.ui;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

/**
 * Callback que escribe el flag {@code visitaAbierta} en el objeto recibido
 * y lo guarda en local. Encapsula el flag.
 */
public final class VisitOpenStateCallback implements GetCallback<ParseObject> {
    public final boolean visitOpen;

    public VisitOpenStateCallback(boolean visitOpen) {
        this.visitOpen = visitOpen;
    }

    /**
     * On error nothing is written. On success the flag goes only to the local datastore through
     * pinInBackground, not to the server.
     */
    @Override
    public final void done(ParseObject visitState, ParseException exception) {
        if (exception == null) {
            visitState.put("visitaAbierta", visitOpen);
            visitState.pinInBackground();
        }
    }
}
