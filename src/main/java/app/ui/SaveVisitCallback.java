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
        Objects.requireNonNull(form);
        if (e == null) {
            form.setSaving(false);
            DialogUtils.showDialog(form, form.getString(R.string.guardado_exito), form.getString(R.string.guardado_exito_mensaje) + " " + form.clientName);
            // Icon, clickable and enabled are all switched off together, so the button both looks
            // inactive and ignores taps.
            form.btnSavePlan.setBackgroundResource(R.mipmap.ic_save_unsele);
            form.btnSavePlan.setClickable(false);
            form.btnSavePlan.setEnabled(false);
        } else {
            form.setSaving(false);
            DialogUtils.showToast(form.getApplicationContext(), form.getString(R.string.error) + " " + e.getMessage());
        }
    }
}
