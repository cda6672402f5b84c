/*
 * Publishes a count query's result into VisitCountsViewModel.totalCount. On error the LiveData is
 * left unchanged, so observers receive no new value.
 */
package c.f.a.viewmodels;

import com.parse.CountCallback;
import com.parse.ParseException;

import java.util.Objects;

public final class TotalCountCallback implements CountCallback {
    public final VisitCountsViewModel viewModel;

    public TotalCountCallback(VisitCountsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void done(int count, ParseException exception) {
        Objects.requireNonNull(viewModel);
        if (exception == null) {
            viewModel.totalCount.setValue(count);
        }
    }
}
