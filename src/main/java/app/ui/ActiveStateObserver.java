/*
 * Turns a LiveData Boolean into the fragment's resting-UI visibility and records each change in
 * the log under the tag "estado".
 */
package app.ui;

import android.util.Log;

import com.mellalix.asesor.RegistroActivityFragment;

import java.util.Objects;

import androidx.lifecycle.Observer;

public final class ActiveStateObserver implements Observer<Boolean> {
    public final RegistroActivityFragment fragment;

    public ActiveStateObserver(RegistroActivityFragment registroActivityFragment) {
        this.fragment = registroActivityFragment;
    }

    @Override
    public final void onChanged(Boolean active) {
        String state;
        // The value is unboxed in the if below, so a null value would throw NullPointerException.
        Objects.requireNonNull(fragment);
        // true shows the resting UI and logs "activo"; false hides it and logs "inactivo".
        if (active) {
            fragment.setRestingVisible(Boolean.TRUE);
            state = "activo";
        } else {
            fragment.setRestingVisible(Boolean.FALSE);
            state = "inactivo";
        }
        // The line is written only after setRestingVisible returns, so each change leaves exactly
        // one info-level log line.
        Log.i("estado", state);
    }
}
