/*
 * Opens a note dialog over the registration fragment that back presses and outside taps cannot
 * close. It inflates the note layout and starts a background fetch of the first "Notas" object,
 * whose result goes to NoteTextCallback along with the text field. The save button goes to
 * NotesSearchListener with that field, close dismisses through CloseDialogListener, and delete
 * clears the field through ClearTextListener.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import app.util.StringHelper;

public final class AddNoteClickListener implements View.OnClickListener {
    public final RegistroActivityFragment fragment;

    public AddNoteClickListener(RegistroActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LayoutInflater inflater = LayoutInflater.from(fragment.context);
        View root = fragment.rootView;
        // The registration container only supplies layout parameters; attachToRoot is false
        // because the dialog hosts the view.
        View dialogView = inflater.inflate(R.layout.dialogo_nota, (ViewGroup) root.findViewById(R.id.registroActivityFragment), false);

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
        builder.setView(dialogView);
        EditText etNota = dialogView.findViewById(R.id.etNota);
        Button btnSave = dialogView.findViewById(R.id.btn_save);
        Button btnDelete = dialogView.findViewById(R.id.btn_borrar);
        Button btnCancel = dialogView.findViewById(R.id.btn_cerrar);

        // The fetch is not awaited, so the field can be filled after the dialog is already on
        // screen.
        StringHelper.localQuery("Notas").getFirstInBackground(new NoteTextCallback(etNota));

        AlertDialog dialog = builder.create();
        btnSave.setOnClickListener(new NotesSearchListener(fragment, etNota, fragment.context));
        btnCancel.setOnClickListener(new CloseDialogListener(dialog));
        btnDelete.setOnClickListener(new ClearTextListener(etNota));
        // Back presses and outside taps do nothing, so the dialog's own buttons must close it.
        dialog.setCancelable(false);
        dialog.show();
    }
}
