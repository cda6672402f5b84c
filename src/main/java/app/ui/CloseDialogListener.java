package app.ui;

import android.app.AlertDialog;
import android.view.View;

import app.common.DialogUtils;

/**
 * Listener que procesa la vista pulsada y cierra el diálogo.
 */
public final class CloseDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CloseDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is processed on every click. The dialog is then dismissed whatever the
        // view was.
        DialogUtils.hideKeyboard(view);
        dialog.dismiss();
    }
}
