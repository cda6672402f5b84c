/*
 * Dialog button handler for the activity-registration fragment: it closes the dialog and then
 * restores that fragment's visit buttons.
 */
package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.RegistroActivityFragment;

import java.util.Objects;

public final class CancelRegistroListener implements DialogInterface.OnClickListener {
    public final RegistroActivityFragment fragment;

    @Override
    public final void onClick( DialogInterface dialog, int which) {
        // Throws NullPointerException before the dialog is touched if no fragment was supplied.
        Objects.requireNonNull(fragment);
        dialog.cancel();
        fragment.resetVisitButtons();

    }

    public CancelRegistroListener(RegistroActivityFragment fragment) {
        this.fragment = fragment;
    }
}
