package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.mellalix.asesor.ClientesSingle;
import com.mellalix.asesor.R;
import com.parse.ParseCallback1;
import com.parse.ParseException;

import java.util.Objects;

import c.f.a.viewmodels.ClientViewModel;
import app.common.DialogUtils;
import androidx.lifecycle.ViewModelProviders;

/**
 * Runs after the client save. On success it copies the dialog text into the activity's views,
 * reloads clients and closes the dialog.
 */
public final class ClienteSaveCallback implements ParseCallback1<ParseException> {
    public final ClientesSingle activity;
    public final EditText nameField;
    public final EditText addressField;
    public final EditText phoneField;
    public final DialogInterface dialog;

    public ClienteSaveCallback(ClientesSingle singleParseActivity, EditText editText, EditText editText2, EditText editText3, DialogInterface dialogInterface) {

        activity = singleParseActivity;
        nameField = editText;
        addressField = editText2;
        phoneField = editText3;
        dialog = dialogInterface;

    }

    @Override
    public final void done(ParseException exception) {
        ClientesSingle singleParseActivity = activity;
        EditText editText = nameField;
        EditText editText2 = addressField;
        EditText editText3 = phoneField;
        DialogInterface dialogInterface = dialog;
        Objects.requireNonNull(singleParseActivity);

        // On failure the error is shown, and the screen keeps the saved values.
        if (exception == null) {

            // Views are filled from the edit fields rather than from the saved record. These are
            // the same values written before the save.
            singleParseActivity.nombreText.setText(editText.getText().toString());
            singleParseActivity.direccionText.setText(editText2.getText().toString());
            singleParseActivity.telefonoText.setText(editText3.getText().toString());
            DialogUtils.showToast(singleParseActivity.getApplicationContext(), singleParseActivity.getString(R.string.guardado));
            ViewModelProviders.of(singleParseActivity).get(ClientViewModel.class).loadClients();
            dialogInterface.cancel();

        } else {
            DialogUtils.showToast(singleParseActivity.getApplicationContext(), singleParseActivity.getString(R.string.error) + " " + exception.getMessage());
        }
    }
}
