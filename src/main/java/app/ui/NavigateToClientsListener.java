/*
 * On a view click, moves from the route map to the route client list and passes
 * fragment.scheduledDates in a Bundle.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.mellalix.asesor.MapsRuteroFragment;
import com.mellalix.asesor.R;

import java.io.Serializable;
import androidx.navigation.Navigation;

public final class NavigateToClientsListener implements View.OnClickListener {
    public final MapsRuteroFragment fragment;

    public NavigateToClientsListener(MapsRuteroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        // The cast fails with ClassCastException unless scheduledDates is Serializable. The
        // destination has to read the same "fechasString" key.
        bundle.putSerializable("fechasString", (Serializable) fragment.scheduledDates);
        Navigation.findNavController(v).navigate(R.id.action_mapsRuteroFragment_to_clientesRuteroFragment, bundle, null);
    }
}
