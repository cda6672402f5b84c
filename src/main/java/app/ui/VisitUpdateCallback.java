package app.ui;

import app.common.DialogUtils;
import c.f.a.viewmodels.StatusViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseCallback1;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.Objects;

/**
 * When the visit save completes without error, stamps the last visit time, pins the record and
 * marks the visit as active.
 */
public final class VisitUpdateCallback implements ParseCallback1<ParseException> {
    public final RegistroActivityFragment fragment;
    public final ParseObject parseObject;

    public VisitUpdateCallback(RegistroActivityFragment registroActivityFragment, ParseObject parseObject) {
        this.fragment = registroActivityFragment;
        this.parseObject = parseObject;
    }

    @Override
    public final void done(ParseException parseException) {
        RegistroActivityFragment registroActivityFragment = this.fragment;
        ParseObject parseObject = this.parseObject;
        Objects.requireNonNull(registroActivityFragment);
        // On error nothing changes and the visit stays inactive.
        if (parseException == null) {
            // Uses the time string from DialogUtils.currentTime().
            parseObject.put("Ultima_Visita", DialogUtils.currentTime());
            parseObject.pinInBackground();
            GoogleMap map = registroActivityFragment.map;
            if (map != null) {
                map.clear();
            }
            registroActivityFragment.checkVisitLocal(true);
            StatusViewModel viewModel = registroActivityFragment.viewModel;
            Boolean value = Boolean.TRUE;
            viewModel.visitOpen.setValue(value);
            // Uses the same TRUE value given to the visit flag.
            registroActivityFragment.setPhotoButtonsVisible(value);
        }
    }
}
