/*
 * Closes a visit once its record is fetched. It sets visitaAbierta to false, pins the change
 * locally, calls onVisitClosed, and finishes the form with RESULT_OK. If no object came back, the
 * form stays open; only the object's presence is checked, not the error.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.mellalix.asesor.FormularioVisita;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.Objects;

public final class VisitaCloseCallback implements GetCallback<ParseObject> {
    public final FormularioVisita activity;

    public VisitaCloseCallback(FormularioVisita formularioVisita) {
        activity = formularioVisita;
    }

    @Override
    public final void done(ParseObject parseObject1, ParseException e) {

        Objects.requireNonNull(activity);
        if (parseObject1 != null) {

            parseObject1.put("visitaAbierta", false);
            parseObject1.pinInBackground();
            activity.onVisitClosed();
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();

        }

    }
}
