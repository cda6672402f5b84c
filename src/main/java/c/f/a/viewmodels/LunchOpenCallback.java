/*
 * Turns the result of a lunch lookup into StatusViewModel.lunchOpen. Unlike the bank and office
 * callbacks, it branches on the exception instead of on the object.
 */
package c.f.a.viewmodels;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.Objects;

public final class LunchOpenCallback implements GetCallback<ParseObject> {
    public final StatusViewModel viewModel;

    public LunchOpenCallback(StatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Decides by the exception. Any error sets lunchOpen to false, and success reads visitaAbierta
     * from the object.
     */
    public final void done(ParseObject object, ParseException exception) {
        Objects.requireNonNull(viewModel);
        if (exception == null) {
            // object must be non-null whenever exception is null, because getBoolean is called on
            // it.
            Boolean visitOpen = object.getBoolean("visitaAbierta");
            viewModel.lunchOpen.setValue(visitOpen);
        } else {
            viewModel.lunchOpen.setValue(false);
        }
    }
}
