/*
 * A button handler that closes its dialog and does nothing else. The index i is unused, so it fits
 * any button of any dialog.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Shared stateless listener. It dismisses without triggering the dialog's cancel listener.
 */
public final class NoNearbyClientsDismissListener implements DialogInterface.OnClickListener {
    public static final NoNearbyClientsDismissListener INSTANCE = new NoNearbyClientsDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
