package app.ui;

import android.view.View;

import com.mellalix.asesor.FormularioVisita;
import com.mellalix.asesor.R;

/**
 * Toggles the password section.
 */
public final class ToggleVisibilityClickListener implements View.OnClickListener {
    public final FormularioVisita fragment;

    public ToggleVisibilityClickListener(FormularioVisita formularioVisita) {
        this.fragment = formularioVisita;
    }

    @Override
    public final void onClick(View view) {
        FormularioVisita formularioVisita = this.fragment;
        Boolean bool = formularioVisita.defaultState;
        // The icon and visibility use the flag's value before the flip. When it is true, the
        // layout is shown with the expand icon.
        formularioVisita.calendarioText.setCompoundDrawablesWithIntrinsicBounds(bool.booleanValue() ? formularioVisita.getResources().getDrawable(R.drawable.ic_action_expand, null) : formularioVisita.getResources().getDrawable(R.drawable.ic_action_hide, null), null, null, null);
        formularioVisita.programarSeccion.setVisibility(bool.booleanValue() ? 0 : 8);
        // Flipped last, so the next click does the opposite.
        formularioVisita.defaultState = Boolean.valueOf(formularioVisita.defaultState.booleanValue() ^ true);
    }
}
