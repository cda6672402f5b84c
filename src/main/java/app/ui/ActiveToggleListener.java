/*
 * Handles each toggle of the active switch. It writes the new state into the object's "activo"
 * field and pins it to the local datastore. It then mirrors the state in the activity's view
 * model, shows a status notice and asks the activity to refetch city admins with that state.
 */
package app.ui;

import android.widget.CompoundButton;

import app.common.DialogUtils;
import c.f.a.viewmodels.StatusViewModel;
import com.mellalix.asesor.MainActivityDrawer;
import com.parse.ParseObject;

import java.util.Objects;

public final class ActiveToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivityDrawer activity;
    public final ParseObject statusObject;

    public ActiveToggleListener(MainActivityDrawer mainActivityDrawer, ParseObject parseObject) {
        this.activity = mainActivityDrawer;
        this.statusObject = parseObject;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Objects.requireNonNull(activity);
        statusObject.put("activo", Boolean.valueOf(isChecked));
        // pinInBackground keeps the change in the local datastore; nothing in this method saves it
        // to the server.
        statusObject.pinInBackground();
        StatusViewModel statusViewModel = activity.viewModel;
        if (isChecked) {
            statusViewModel.activeFlag.setValue(Boolean.TRUE);
            DialogUtils.notifyStatus(activity.getApplicationContext(), "Activo");
        } else {
            statusViewModel.activeFlag.setValue(Boolean.FALSE);
            DialogUtils.notifyStatus(activity.getApplicationContext(), "Inactivo");
        }
        // Runs for both states, after the view model already holds the new value.
        activity.fetchCityAdmins(isChecked);
    }
}
