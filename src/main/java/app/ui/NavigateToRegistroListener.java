/*
 * On dialog confirmation, closes the dialog and navigates from the route map screen to the
 * activity-registration screen with no arguments.
 */
package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.MapsRuteroFragment;
import com.mellalix.asesor.R;

import java.util.Objects;
import androidx.navigation.Navigation;

public final class NavigateToRegistroListener implements DialogInterface.OnClickListener {
    public final MapsRuteroFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(fragment);
        dialog.cancel();
        // The root view must sit inside a navigation host, or findNavController throws
        // IllegalStateException.
        Navigation.findNavController(fragment.rootView).navigate(R.id.action_mapsRuteroFragment_to_registroActivityFragment, null, null);
    }

    public NavigateToRegistroListener(MapsRuteroFragment fragment) {
        this.fragment = fragment;
    }
}
