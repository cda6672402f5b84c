package c.f.a.viewmodels;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.Objects;

public final class VisitStateCallback implements GetCallback<ParseObject> {
    public final StatusViewModel viewModel;

    public VisitStateCallback(StatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Decides by the object, not by the exception. A missing object, whatever the cause, sets
     * visitState to false.
     */
    public final void done(ParseObject object, ParseException exception) {
        Objects.requireNonNull(viewModel);
        if (object != null) {
            Boolean visitOpen = object.getBoolean("visitaAbierta");
            viewModel.visitState.setValue(visitOpen);
        } else {
            viewModel.visitState.setValue(false);
        }
    }
}
