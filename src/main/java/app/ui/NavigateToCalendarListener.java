package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.MapsRuteroFragment;
import com.mellalix.asesor.R;
import androidx.navigation.Navigation;

/**
 * Holds the route-map fragment whose rootView gives the navigation controller; a dialog click
 * supplies no view.
 */
public final class NavigateToCalendarListener implements DialogInterface.OnClickListener {
    public final MapsRuteroFragment fragment;

    public NavigateToCalendarListener(MapsRuteroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // The dialog is cancelled first, then the route map moves to the calendar screen with no
        // arguments.
        Navigation.findNavController(fragment.rootView).navigate(R.id.action_mapsRuteroFragment_to_calendarFragment, null, null);
    }
}
