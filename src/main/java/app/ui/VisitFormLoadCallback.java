/*
 * Loads the visit form from a fetched activity record. On success it shows the linked client's
 * name and keeps it on the activity. It starts a local query for all earlier photos, handled by
 * FormularioPhotoCallback, and wires the plan and visit save buttons to listeners bound to this
 * record. On an error nothing is set.
 */
package app.ui;

import android.widget.TextView;

import com.mellalix.asesor.FormularioVisita;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.Objects;

public final class VisitFormLoadCallback implements GetCallback<ParseObject> {
    public final FormularioVisita activity;
    public final TextView clientNameView;

    public VisitFormLoadCallback(FormularioVisita formularioVisita, TextView textView) {
        this.activity = formularioVisita;
        this.clientNameView = textView;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException parseException) {
        Objects.requireNonNull(activity);
        if (parseException == null) {
            ParseObject client = parseObject.getParseObject("ClientePointer");
            // The record must carry a client pointer; without one, requireNonNull throws before
            // any view or button changes.
            Objects.requireNonNull(client);
            clientNameView.setText(client.getString("Nombre"));
            activity.clientName = client.getString("Nombre");
            ParseQuery query = new ParseQuery<>("FotografiasPrevias");
            query.fromLocalDatastore();
            query.findInBackground(new FormularioPhotoCallback(activity));
            // The buttons are wired only here, so until this callback succeeds they keep whatever
            // listeners they had before.
            activity.btnSavePlan.setOnClickListener(new VisitCheckClickListener(activity, parseObject));
            activity.btnSaveVisita.setOnClickListener(new VisitSaveListener(activity, parseObject));
        }
    }
}
