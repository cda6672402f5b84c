package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.FormularioVisita;

/**
 * Shared stateless listener that only dismisses the dialog. Use the single instance.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final static DismissDialogListener instance =
            new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = FormularioVisita.DEFAULT_VALUE;
        dialog.dismiss();

    }
}
