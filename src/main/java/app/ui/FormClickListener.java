package app.ui;

import android.view.View;

import com.mellalix.asesor.FormularioVisita;

/**
 * Listener de clic que invoca {@code clear()} sobre el panel de firma del
 * formulario.
 */
public final class FormClickListener implements View.OnClickListener {
    public final FormularioVisita form;

    public FormClickListener(FormularioVisita form) {
        this.form = form;
    }

    @Override
    public final void onClick(View view) {
        // signaturePad is read on each click, not captured at construction.
        form.signaturePad.clear();
    }
}
