package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.RegistroActivityFragment;

/**
 * Shared listener that cancels the dialog for any button and keeps no state.
 */
public final class DismissDialogListener5 implements DialogInterface.OnClickListener {
    public static final DismissDialogListener5 INSTANCE = new DismissDialogListener5();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = RegistroActivityFragment.NO_VALUE;
        dialogInterface.cancel();
    }
}
