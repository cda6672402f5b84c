/*
 * Negative button of the photo import dialog. It notifies the form through
 * onPreviousPhotosDeclined before dismissing, so the form reacts while the dialog is still
 * showing.
 */
package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.FormularioVisita;

public final class PhotoCancelClickListener implements DialogInterface.OnClickListener {
    public final FormularioVisita formulario;

    public PhotoCancelClickListener(FormularioVisita formulario) {
        this.formulario = formulario;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.formulario.onPreviousPhotosDeclined();
        dialog.dismiss();
    }
}
