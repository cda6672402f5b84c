/*
 * On click, looks up the first "Notas" record through StringHelper.localQuery and passes it to
 * NotesLookupCallback, with the form's activity detail field as the target.
 */
package app.ui;

import android.view.View;

import com.mellalix.asesor.FormularioVisita;

import app.util.StringHelper;

public final class NotesButtonClickListener implements View.OnClickListener {
    public final FormularioVisita fragment;

    public NotesButtonClickListener(FormularioVisita formularioVisita) {
        this.fragment = formularioVisita;
    }

    @Override
    public final void onClick(View view) {
        StringHelper.localQuery("Notas").getFirstInBackground(new NotesLookupCallback(fragment, fragment.etDetalleActividad));
    }
}
