/*
 * Click handler that opens the route map for the clients picked in the route list. It passes the
 * fragment's dates under fechas and the selected clients under key in the navigation bundle.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.mellalix.asesor.ClientesRuteroFragment;
import com.mellalix.asesor.R;

import java.io.Serializable;

import app.common.DialogUtils;
import androidx.navigation.Navigation;

public final class RouteButtonListener implements View.OnClickListener {
    public final ClientesRuteroFragment fragment;

    public RouteButtonListener(ClientesRuteroFragment clientesRuteroFragment) {
        this.fragment = clientesRuteroFragment;
    }

    @Override
    public final void onClick(View view) {
        // With no client selected, it only shows a toast and stays on the screen.
        if (fragment.adapter.selected.isEmpty()) {
            DialogUtils.showToast(fragment.requireContext().getApplicationContext(), fragment.rootView.getContext().getString(R.string.debe_elegir_un_cliente));
            return;
        }
        Bundle bundle = new Bundle();
        // Both values are cast to Serializable; a collection that is not serializable throws
        // ClassCastException here.
        bundle.putSerializable("fechas", (Serializable) fragment.fechas);
        bundle.putSerializable("key", (Serializable) fragment.adapter.selected);
        Navigation.findNavController(view).navigate(R.id.action_clientesRuteroFragment_to_mapsRuteroFragment, bundle, null);
    }
}
