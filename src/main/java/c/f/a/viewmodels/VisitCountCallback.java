/*
 * Publishes a count query's result into VisitCountsViewModel.visitCount. On error the LiveData is
 * left unchanged, so observers receive no new value.
 */
package c.f.a.viewmodels;

import com.parse.CountCallback;
import com.parse.ParseException;

import java.util.Objects;

public final class VisitCountCallback implements CountCallback {
    public final VisitCountsViewModel viewModel;

    public VisitCountCallback(VisitCountsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void done(int count, ParseException exception) {
        Objects.requireNonNull(viewModel);
        if (exception == null) {
            viewModel.visitCount.setValue(count);
        }
    }
}
