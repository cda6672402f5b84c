/*
 * Receives the first match of StatusViewModel.checkActiveVisit and publishes its "activo" boolean
 * to activeFlag. When no object comes back, whether from an error or no match, the flag is set to
 * false, so observers always get a value.
 */
package c.f.a.viewmodels;

import android.util.Log;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.Objects;

public final class ActiveStatusCallback implements GetCallback<ParseObject> {
    public final StatusViewModel viewModel;

    public ActiveStatusCallback(StatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void done(ParseObject object, ParseException exception) {
        Objects.requireNonNull(viewModel);
        if (object != null) {
            // Parse's getBoolean returns false for a missing key, so a record without "activo"
            // reads as inactive.
            Boolean active = object.getBoolean("activo");
            viewModel.activeFlag.setValue(active);
            Log.i("estadoq", active + "q");
        } else {
            Log.i("estadoq", "inactivo");
            viewModel.activeFlag.setValue(false);
        }
    }
}
