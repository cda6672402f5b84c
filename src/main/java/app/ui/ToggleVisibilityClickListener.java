/*
 * Toggles the scheduling section of the visit form on each click and swaps the calendar label's
 * icon to match, tracking the state in the form's defaultState flag.
 */
package app.ui;

import android.view.View;

import com.mellalix.asesor.FormularioVisita;
import com.mellalix.asesor.R;

public final class ToggleVisibilityClickListener implements View.OnClickListener {
    public final FormularioVisita fragment;

    public ToggleVisibilityClickListener(FormularioVisita formularioVisita) {
        this.fragment = formularioVisita;
    }

    @Override
    public final void onClick(View view) {
        Boolean bool = fragment.defaultState;
        fragment.calendarioText.setCompoundDrawablesWithIntrinsicBounds(bool.booleanValue() ? fragment.getResources().getDrawable(R.drawable.ic_action_expand, null) : fragment.getResources().getDrawable(R.drawable.ic_action_hide, null), null, null, null);
        // 0 is View.VISIBLE and 8 is View.GONE, so true shows the section with the expand icon and
        // false hides it with the hide icon.
        fragment.programarSeccion.setVisibility(bool.booleanValue() ? 0 : 8);
        // XOR with true flips the flag. defaultState must be non-null, because it is unboxed on
        // every click.
        fragment.defaultState = Boolean.valueOf(fragment.defaultState.booleanValue() ^ true);
    }
}
