package app.ui;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mellalix.asesor.MainActivityDrawer;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.Objects;

/**
 * Sets up the active switch from the loaded status record.
 */
public final class ActiveSwitchCallback implements GetCallback<ParseObject> {
    public final MainActivityDrawer activity;
    public final SwitchMaterial activeSwitch;

    public ActiveSwitchCallback(MainActivityDrawer mainActivityDrawer, SwitchMaterial switchMaterial) {
        this.activity = mainActivityDrawer;
        this.activeSwitch = switchMaterial;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException parseException) {
        MainActivityDrawer mainActivityDrawer = this.activity;
        SwitchMaterial switchMaterial = this.activeSwitch;
        Objects.requireNonNull(mainActivityDrawer);
        // A missing record leaves the switch off and attaches no listener here, so toggling it
        // saves nothing.
        if (parseObject != null) {
            switchMaterial.setChecked(parseObject.getBoolean("activo"));
            // Attached after setChecked, so setting the initial value does not trigger a save.
            switchMaterial.setOnCheckedChangeListener(new ActiveToggleListener(mainActivityDrawer, parseObject));
        } else {
            switchMaterial.setChecked(false);
        }
    }
}
