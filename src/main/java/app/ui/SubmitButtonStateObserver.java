/*
 * Shows the saving state on the visit form's submit button. true makes it clickable with the
 * normal background and the send label; false locks it with the pressed background and the
 * processing label.
 */
package app.ui;

import com.mellalix.asesor.FormularioVisita;
import com.mellalix.asesor.R;

import java.util.Objects;
import androidx.lifecycle.Observer;

public final class SubmitButtonStateObserver implements Observer<Boolean> {
    public final FormularioVisita formulario;

    @Override
    public final void onChanged(Boolean isClickable) {
        Objects.requireNonNull(formulario);
        // Unboxing a null Boolean throws NullPointerException, so the observed value must be true
        // or false.
        if (isClickable) {
            formulario.btnSaveVisita.setClickable(true);
            formulario.btnSaveVisita.setBackground(formulario.getResources().getDrawable(R.drawable.button_background, null));
            formulario.btnSaveVisita.setText(R.string.enviar);
        } else {
            // Making the button unclickable stops a second submit while a save is in progress.
            formulario.btnSaveVisita.setClickable(false);
            formulario.btnSaveVisita.setText(R.string.procesando);
            formulario.btnSaveVisita.setBackground(formulario.getResources().getDrawable(R.drawable.button_background_pressed, null));
        }
    }

    public SubmitButtonStateObserver(FormularioVisita formulario) {
        this.formulario = formulario;
    }
}
