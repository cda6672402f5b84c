/*
 * On click, hides the keyboard and looks up the first "Notas" object in the Parse local datastore
 * only, with no server query. The result goes to a NotaSaveCallback built from the fragment, the
 * note input and the context.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import app.common.DialogUtils;

public final class NotesSearchListener implements View.OnClickListener {
    public final RegistroActivityFragment fragment;
    public final EditText noteInput;
    public final Context context;

    public NotesSearchListener(RegistroActivityFragment fragment, EditText noteInput, Context context) {
        this.fragment = fragment;
        this.noteInput = noteInput;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils.hideKeyboard(view);
        ParseQuery<ParseObject> localNoteQuery = ParseQuery.getQuery("Notas");
        localNoteQuery.fromLocalDatastore();
        // The lookup runs in the background, so onClick returns before the callback gets the note
        // or an error.
        localNoteQuery.getFirstInBackground(new NotaSaveCallback(fragment, noteInput, context));
    }
}
