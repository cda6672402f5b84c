/*
 * Publishes the "visitaAbierta" boolean of the first status match into StatusViewModel.visitOpen.
 * On any error, including no match, the flag keeps its previous value rather than being forced to
 * false.
 */
package c.f.a.viewmodels;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.Objects;

public final class VisitOpenCallback implements GetCallback<ParseObject> {
    public final StatusViewModel viewModel;

    public VisitOpenCallback(StatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void done(ParseObject object, ParseException exception) {
        Objects.requireNonNull(viewModel);
        if (exception == null) {
            // A record without "visitaAbierta" reads as false, since getBoolean defaults missing
            // keys to false.
            Boolean visitOpen = object.getBoolean("visitaAbierta");
            viewModel.visitOpen.setValue(visitOpen);
        }
    }
}
