/*
 * Handles the result of saving an edited client. On success it copies the dialog's field values
 * into the client screen's text views and shows a saved toast. It then asks the client view model
 * to reload clients and closes the dialog. On failure the dialog is not canceled, so it stays open
 * with the typed values for another try.
 */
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
        Objects.requireNonNull(activity);

        // On failure the error is shown, and the screen keeps the saved values.
        if (exception == null) {

            // The labels are filled from the edit fields, not from the saved object. Both hold the
            // same text because the listener copied the fields onto the object before saving.
            activity.nombreText.setText(nameField.getText().toString());
            activity.direccionText.setText(addressField.getText().toString());
            activity.telefonoText.setText(phoneField.getText().toString());
            DialogUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.guardado));
            // ViewModelProviders.of(activity) returns the activity-scoped ClientViewModel, so
            // anything observing that instance receives the reloaded clients.
            ViewModelProviders.of(activity).get(ClientViewModel.class).loadClients();
            dialog.cancel();

        } else {
            // The message is the error string, a space, then the exception text.
            DialogUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.error) + " " + exception.getMessage());
        }
    }
}
