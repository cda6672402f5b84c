/*
 * Keeps an on/off switch in step with the "activo" flag of a fetched Parse object. When the fetch
 * returns an object, the switch shows the stored value and then gets an ActiveToggleListener that
 * writes later toggles back to that object. With no object, the switch is turned off and gets no
 * listener.
 */
package app.ui;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mellalix.asesor.MainActivityDrawer;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.Objects;

public final class ActiveSwitchCallback implements GetCallback<ParseObject> {
    public final MainActivityDrawer activity;
    public final SwitchMaterial activeSwitch;

    public ActiveSwitchCallback(MainActivityDrawer mainActivityDrawer, SwitchMaterial switchMaterial) {
        this.activity = mainActivityDrawer;
        this.activeSwitch = switchMaterial;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException parseException) {
        Objects.requireNonNull(activity);
        if (parseObject != null) {
            activeSwitch.setChecked(parseObject.getBoolean("activo"));
            // Attached after setChecked, so loading the stored value does not fire this listener's
            // save and notice.
            activeSwitch.setOnCheckedChangeListener(new ActiveToggleListener(activity, parseObject));
        } else {
            activeSwitch.setChecked(false);
        }
    }
}
