/*
 * Dialog button handler that cancels its dialog and then resets the registration fragment's visit
 * buttons.
 */
package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.RegistroActivityFragment;

import java.util.Objects;

public final class CancelAndRefreshListener implements DialogInterface.OnClickListener {

    public final RegistroActivityFragment fragment;

    public CancelAndRefreshListener(RegistroActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Throws NullPointerException before the dialog is touched if no fragment was given.
        Objects.requireNonNull(fragment);
        dialogInterface.cancel();
        fragment.resetVisitButtons();
    }
}
