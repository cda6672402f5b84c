package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.RegistroClientesFragment;

import java.util.Objects;

public final class LocationPermissionClickListener implements DialogInterface.OnClickListener {
    public final RegistroClientesFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog,  int which) {
        RegistroClientesFragment fra = this.fragment;
        Objects.requireNonNull(fra);
        dialog.cancel();
        fra.askCompactPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, new RegistroClientesPermissionCallbacks(fra));
    }

    public LocationPermissionClickListener(RegistroClientesFragment fragment) {
        this.fragment = fragment;
    }
}
