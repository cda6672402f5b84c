/*
 * Receives the local Banco lookup started by LunchOpenObserver and turns it into
 * StatusViewModel.bankOpen, the value that BankOpenObserver observes.
 */
package c.f.a.viewmodels;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.Objects;

public final class BankOpenCallback implements GetCallback<ParseObject> {
    public final StatusViewModel viewModel;

    public BankOpenCallback(StatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Decides by the object, not by the exception. A missing object, whatever the cause, sets
     * bankOpen to false.
     */
    public final void done(ParseObject object, ParseException exception) {
        Objects.requireNonNull(viewModel);
        if (object != null) {
            Boolean visitOpen = object.getBoolean("visitaAbierta");
            // The code uses setValue, not postValue, so done must run on the main thread. Active
            // observers see the change at once.
            viewModel.bankOpen.setValue(visitOpen);
        } else {
            viewModel.bankOpen.setValue(false);
        }
    }
}
