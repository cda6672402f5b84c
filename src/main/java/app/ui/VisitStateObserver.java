package app.ui;

import android.util.Log;

import com.mellalix.asesor.RegistroActivityFragment;

import java.util.Objects;

import androidx.lifecycle.Observer;

public final class VisitStateObserver implements Observer<Boolean> {
    public final RegistroActivityFragment fragment;

    public VisitStateObserver(RegistroActivityFragment registroActivityFragment) {
        this.fragment = registroActivityFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        String str;
        // The value is unboxed in the if below, so a null value would throw NullPointerException.
        Objects.requireNonNull(fragment);
        // true shows the resting UI and logs "activo"; false hides it and logs "inactivo".
        if (bool) {
            fragment.setRestingVisible(Boolean.TRUE);
            str = "activo";
        } else {
            fragment.setRestingVisible(Boolean.FALSE);
            str = "inactivo";
        }
        Log.i("estado", str);
    }
}
