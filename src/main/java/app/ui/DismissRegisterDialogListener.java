package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.RegisterFragment;

/**
 * Shared stateless listener. It dismisses without triggering the dialog's cancel listener.
 */
public final class DismissRegisterDialogListener implements DialogInterface.OnClickListener {
    public static final DismissRegisterDialogListener INSTANCE = new DismissRegisterDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int noResultCode = RegisterFragment.NO_RESULT_CODE;
        dialogInterface.dismiss();
    }
}
