package app.visit.list;

import com.mellalix.asesor.R;
import com.parse.ParseCallback1;
import com.parse.ParseException;
import com.parse.ParseFile;

import java.util.Objects;

import app.common.DialogUtils;

/**
 * Runs when a photo save task ends. The file is added to photos only if the save succeeded and its
 * item is still in the list; then the rows are bound again.
 */
public final class UploadErrorCallback implements ParseCallback1<ParseException> {
    public final PhotoAdapter adapter;
    public final ParseFile file;

    public UploadErrorCallback(PhotoAdapter photoAdapter, ParseFile parseFile) {
        this.adapter = photoAdapter;
        this.file = parseFile;
    }

    @Override
    public final void done(ParseException parseException) {

        Objects.requireNonNull(adapter);
        // A failed upload is shown, and its row waits to be removed.
        if (parseException == null) {
            if (adapter.uploads.containsValue(file)) {
                adapter.photos.add(file);
            }
        } else {
            adapter.uploads.replaceAll((item, file) -> file == this.file ? null : file);
            DialogUtils.showToast(adapter.context, adapter.context.getString(R.string.error) + " " + parseException.getMessage());
        }
        adapter.observable.notifyChanged();
    }
}
