package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.FormularioVisita;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Stateless, so one shared instance serves every dialog.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();
    public final static DismissDialogListener instance =
            new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultValue = FormularioVisita.DEFAULT_VALUE;
        dialogInterface.cancel();
    }
}
