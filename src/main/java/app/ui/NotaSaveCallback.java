/*
 * Receives the result of an object lookup and then pins a new "Notas" object holding the note
 * input's text. The result of that pin is delivered on the main thread to one of two callbacks,
 * chosen by whether the lookup succeeded.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.GetCallback;
import com.parse.ParseCallback1;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseTaskUtils;

import java.util.Objects;

public final class NotaSaveCallback implements GetCallback<ParseObject> {
    public final RegistroActivityFragment fragment;
    public final EditText notaInput;
    public final Context context;

    @Override
    public final void done(ParseObject gestionObject, ParseException parseException) {
        Objects.requireNonNull(fragment);
        ParseObject nota;
        ParseCallback1 callback;
        if (parseException == null) {
            // On success the fetched object is removed from the local datastore in the background
            // before the note is built, and that removal is not awaited.
            gestionObject.unpinInBackground();
            nota = new ParseObject("Notas");
            // Empty input is stored as an empty string rather than as the editor's text.
            nota.put("nota", TextUtils.isEmpty(notaInput.getText()) ? "" : notaInput.getText().toString());
            callback=new SaveNoteParseCallback(fragment,context);
        } else {
            nota = new ParseObject("Notas");
            // On lookup failure the text is stored as it is and SaveNoteCallback handles the pin
            // result.
            nota.put("nota", notaInput.getText().toString());
            callback=new SaveNoteCallback(fragment,context);
        }

        ParseTaskUtils.callbackOnMainThreadAsync(nota.pinInBackground(), callback);
    }

    public NotaSaveCallback(RegistroActivityFragment fragment, EditText notaInput, Context context) {
        this.fragment = fragment;
        this.notaInput = notaInput;
        this.context = context;
    }
}
