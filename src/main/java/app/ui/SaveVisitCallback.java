package app.ui;

import com.mellalix.asesor.FormularioVisita;
import com.mellalix.asesor.R;
import com.parse.ParseCallback1;
import com.parse.ParseException;

import java.util.Objects;

import app.common.DialogUtils;

/**
 * On success it hides progress, confirms the save with the client name and disables the
 * save button. On error it hides progress and shows the error.
 */
public final class SaveVisitCallback implements ParseCallback1<ParseException> {
    public final FormularioVisita form;

    public SaveVisitCallback(FormularioVisita formularioVisita) {
        this.form = formularioVisita;
    }

    @Override
    public final void done(ParseException e) {
        FormularioVisita formularioVisita = this.form;
        Objects.requireNonNull(formularioVisita);
        if (e == null) {
            formularioVisita.setSaving(false);
            DialogUtils.showDialog(formularioVisita, formularioVisita.getString(R.string.guardado_exito), formularioVisita.getString(R.string.guardado_exito_mensaje) + " " + formularioVisita.clientName);
            // Icon, clickable and enabled are all switched off together, so the button both looks
            // inactive and ignores taps.
            formularioVisita.btnSavePlan.setBackgroundResource(R.mipmap.ic_save_unsele);
            formularioVisita.btnSavePlan.setClickable(false);
            formularioVisita.btnSavePlan.setEnabled(false);
        } else {
            formularioVisita.setSaving(false);
            DialogUtils.showToast(formularioVisita.getApplicationContext(), formularioVisita.getString(R.string.error) + " " + e.getMessage());
        }
    }
}
