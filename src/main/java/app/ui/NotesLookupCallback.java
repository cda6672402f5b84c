/*
 * Offers a saved note to the user after the notes lookup. If the lookup failed or the note is
 * empty, it shows a "no notes" dialog. Otherwise it shows a dialog that quotes the note and asks
 * whether to use it: yes hands the note and field to SetNoteDialogListener, and no dismisses.
 */
package app.ui;

import android.app.AlertDialog;
import android.widget.EditText;

import com.mellalix.asesor.FormularioVisita;
import com.mellalix.asesor.R;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.Objects;

import app.util.StringHelper;
import app.common.DialogUtils;

public final class NotesLookupCallback implements GetCallback<ParseObject> {
    public final FormularioVisita activity;
    public final EditText noteField;

    public NotesLookupCallback(FormularioVisita formularioVisita, EditText editText) {
        this.activity = formularioVisita;
        this.noteField = editText;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        boolean success = e == null;
        Objects.requireNonNull(activity);
        StringBuilder sb;
        // Short-circuit evaluation means parseObject is only read after a successful lookup. A
        // null note does not equal "", so it goes on to the dialog.
        if (!success || Objects.equals(parseObject.getString("nota"), "")) {
            DialogUtils.showDialog(activity, activity.getString(R.string.sin_notas_titulo), activity.getString(R.string.sin_notas_mensaje));
            return;
        }
        AlertDialog.Builder icon = new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.titulo_nota)).setIcon(R.mipmap.ic_notas);
        sb = new StringBuilder();
        sb.append(activity.getString(R.string.notas_mensaje));
        sb.append(" ");
        // The note is appended followed by ". " and then the question text, giving intro, space,
        // note, ". ", question.
        StringHelper.appendParseField(parseObject, "nota", sb, ". ");
        sb.append(activity.getString(R.string.desea_utilizarla));
        icon.setMessage(sb.toString()).setNegativeButton(activity.getString(R.string.no), DismissDialogListener.instance).setPositiveButton(activity.getString(R.string.si), new SetNoteDialogListener(noteField, parseObject)).show();
    }
}
