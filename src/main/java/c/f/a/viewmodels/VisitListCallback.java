/*
 * Wraps each found visit ParseObject in a VisitItem, in query order, logs its "Cliente" value, and
 * sets the list on VisitsViewModel.visits. Errors leave visits unchanged.
 */
package c.f.a.viewmodels;

import android.util.Log;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import c.f.a.models.VisitItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class VisitListCallback implements FindCallback<ParseObject> {
    public final VisitsViewModel viewModel;

    public VisitListCallback(VisitsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void done(List<ParseObject> list, ParseException exception) {
        Objects.requireNonNull(viewModel);
        if (exception == null) {

            ArrayList<VisitItem> visits = new ArrayList<>();

            for (ParseObject visit : list) {
                VisitItem item = new VisitItem();
                item.visit = visit;
                visits.add(item);
                // requireNonNull makes a visit without "Cliente" throw here, which stops the loop
                // before any list is posted.
                Log.i("cliente", Objects.requireNonNull(visit.getString("Cliente")));
            }

            viewModel.visits.setValue(visits);
        }
    }
}
