package app.ui;

import com.mellalix.asesor.FormularioVisita;
import com.parse.ParseCallback1;
import com.parse.ParseException;

import c.f.a.viewmodels.OpenVisitViewModel;

import java.util.Objects;

/**
 * Callback de guardado que, si no hubo error, marca como guardada la firma
 * en el ViewModel del formulario.
 */
public final class SignatureSavedCallback implements ParseCallback1<ParseException> {
    public final FormularioVisita.SignatureListener listener;

    public SignatureSavedCallback(FormularioVisita.SignatureListener listener) {
        this.listener = listener;
    }

    /**
     * Only a null exception marks the signature as saved. On failure signatureSaved keeps its
     * previous value and no error is shown from here.
     */
    @Override
    public final void done(ParseException exception) {
        Objects.requireNonNull(listener);
        if (exception == null) {
            OpenVisitViewModel viewModel = listener.formulario.openVisitViewModel;
            viewModel.signatureSaved.setValue(Boolean.TRUE);
        }
    }
}
