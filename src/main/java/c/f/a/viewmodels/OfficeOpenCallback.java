/*
 * Receives the local Oficina lookup started by BankOpenObserver and writes the outcome to
 * StatusViewModel.officeOpen, which OfficeOpenObserver observes.
 */
package c.f.a.viewmodels;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.Objects;

public final class OfficeOpenCallback implements GetCallback<ParseObject> {
    public final StatusViewModel viewModel;

    public OfficeOpenCallback(StatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Decides by the object, not by the exception. A missing object, whatever the cause, sets
     * officeOpen to false.
     */
    public final void done(ParseObject object, ParseException exception) {
        Objects.requireNonNull(viewModel);
        if (object != null) {
            Boolean visitOpen = object.getBoolean("visitaAbierta");
            // The stored visitaAbierta flag decides the state. setValue must be called on the main
            // thread, and active observers run immediately.
            viewModel.officeOpen.setValue(visitOpen);
        } else {
            viewModel.officeOpen.setValue(false);
        }
    }
}
