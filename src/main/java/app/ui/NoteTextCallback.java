/*
 * Fills the given text field with the "nota" field of a fetched Parse record; on a lookup error
 * the field keeps its current text.
 */
package app.ui;

import android.widget.EditText;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public final class NoteTextCallback implements GetCallback<ParseObject> {
    public final EditText noteField;

    public NoteTextCallback(EditText editText) {
        this.noteField = editText;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        if (e == null) {
            this.noteField.setText(parseObject.getString("nota"));
        }
    }
}
