/*
 * Completes a client visit check-in after a save. On success it stamps the object's
 * "Ultima_Visita" with the current time and pins it locally, then clears the map if it exists. It
 * also refreshes the local visit state, marks a visit as open in the view model and shows the
 * photo buttons. An error leaves everything as it was.
 */
package app.ui;

import app.common.DialogUtils;
import c.f.a.viewmodels.StatusViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseCallback1;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.Objects;

public final class VisitUpdateCallback implements ParseCallback1<ParseException> {
    public final RegistroActivityFragment fragment;
    public final ParseObject parseObject;

    public VisitUpdateCallback(RegistroActivityFragment registroActivityFragment, ParseObject parseObject) {
        this.fragment = registroActivityFragment;
        this.parseObject = parseObject;
    }

    @Override
    public final void done(ParseException parseException) {
        Objects.requireNonNull(fragment);
        if (parseException == null) {
            parseObject.put("Ultima_Visita", DialogUtils.currentTime());
            parseObject.pinInBackground();
            GoogleMap map = fragment.map;
            if (map != null) {
                map.clear();
            }
            // Runs after the pin is started and the map is cleared, so the local visit check sees
            // the updated state before visitOpen changes.
            fragment.checkVisitLocal(true);
            StatusViewModel viewModel = fragment.viewModel;
            Boolean value = Boolean.TRUE;
            viewModel.visitOpen.setValue(value);
            // The same TRUE value drives both the view model and the photo buttons, so the two
            // stay in agreement.
            fragment.setPhotoButtonsVisible(value);
        }
    }
}
