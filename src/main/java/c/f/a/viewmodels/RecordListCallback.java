/*
 * Wraps each ParseObject from a find query in a RecordItem, keeping query order, and sets the new
 * list on VisitsViewModel.records. Errors leave records as it was, while an empty result still
 * posts an empty list that observers can use to clear their display.
 */
package c.f.a.viewmodels;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import c.f.a.models.RecordItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RecordListCallback implements FindCallback<ParseObject> {
    public final VisitsViewModel viewModel;

    public RecordListCallback(VisitsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void done(List<ParseObject> list, ParseException exception) {
        Objects.requireNonNull(viewModel);
        if (exception == null) {
            ArrayList<RecordItem> records = new ArrayList<>();

            for (ParseObject record : list) {
                RecordItem item = new RecordItem();
                item.object = record;
                records.add(item);
            }

            viewModel.records.setValue(records);
        }
    }
}
