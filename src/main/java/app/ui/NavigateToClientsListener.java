package app.ui;

import android.os.Bundle;
import android.view.View;

import com.mellalix.asesor.MapsRuteroFragment;
import com.mellalix.asesor.R;

import java.io.Serializable;

public final class NavigateToClientsListener implements View.OnClickListener {
    public final MapsRuteroFragment fragment;

    public NavigateToClientsListener(MapsRuteroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException if scheduledDates is not Serializable. The
        // destination must read the key "fechasString".
        bundle.putSerializable("fechasString", (Serializable) fragment.scheduledDates);
        b.h.b.f_2.t(v).g(R.id.action_mapsRuteroFragment_to_clientesRuteroFragment, bundle, null);
    }
}
