/*
 * Dialog button handler that copies the visit's nota string into the given EditText and then
 * dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.parse.ParseObject;

public final class SetNoteDialogListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final ParseObject visit;

    public SetNoteDialogListener(EditText editText, ParseObject parseObject) {
        this.editText = editText;
        this.visit = parseObject;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A visit without a nota gives null here, which setText shows as empty text.
        this.editText.setText(this.visit.getString("nota"));
        dialogInterface.dismiss();
    }
}
