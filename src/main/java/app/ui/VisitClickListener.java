package app.ui;

import android.view.View;

import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseObject;

/**
 * Listener que delega en {@code confirmCloseOffice} del
 * {@link RegistroActivityFragment} cuando {@code selectedObject} está poblado.
 */
public final class VisitClickListener implements View.OnClickListener {
    public final RegistroActivityFragment fragment;

    public VisitClickListener(RegistroActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // selectedObject is read at click time, not at construction. When nothing is selected, the
        // click does nothing.
        ParseObject parseObject = fragment.selectedObject;
        if (parseObject != null) {
            fragment.confirmCloseOffice(parseObject);
        }
    }
}
