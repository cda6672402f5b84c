/*
 * Toggles the visit form's photos section, passing the form's current expanded state so the form
 * picks the direction.
 */
package app.ui;

import android.view.View;

import com.mellalix.asesor.FormularioVisita;

public final class FormularioVisitClickListener implements View.OnClickListener{
    public final FormularioVisita formulario;

    public FormularioVisitClickListener(FormularioVisita formulario) {
        this.formulario = formulario;
    }

    @Override
    public final void onClick(View view) {
        formulario.toggleFotosSection(formulario.expanded);

        }
}
