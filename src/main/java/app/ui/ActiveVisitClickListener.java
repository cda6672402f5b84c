/*
 * Click handler that asks the registration fragment to confirm closing its lunch visit, passing
 * the fragment's current lunchVisit object.
 */
package app.ui;

import android.view.View;

import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseObject;

public final class ActiveVisitClickListener implements View.OnClickListener {
    public final RegistroActivityFragment fragment;

    public ActiveVisitClickListener(RegistroActivityFragment registroActivityFragment) {
        this.fragment = registroActivityFragment;
    }

    @Override
    public final void onClick(View view) {
        ParseObject parseObject = fragment.lunchVisit;
        // With no lunch visit loaded, the click does nothing.
        if (parseObject != null) {
            fragment.confirmCloseLunch(parseObject);
        }
    }
}
