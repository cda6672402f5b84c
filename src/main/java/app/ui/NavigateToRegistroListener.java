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
        MapsRuteroFragment fra = this.fragment;
        Objects.requireNonNull(fra);
        dialog.cancel();
        Navigation.findNavController(fra.rootView).navigate(R.id.action_mapsRuteroFragment_to_registroActivityFragment, null, null);
    }

    public NavigateToRegistroListener(MapsRuteroFragment fragment) {
        this.fragment = fragment;
    }
}
