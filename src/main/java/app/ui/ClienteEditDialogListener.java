/*
 * Handles the save button of the edit-client dialog. It copies the three edited fields onto the
 * client object, saves it to the server in the background, and delivers the result to
 * ClienteSaveCallback. The dialog and the fields are passed along so the callback can update the
 * screen and close the dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.mellalix.asesor.ClientesSingle;
import com.parse.ParseCallback1;
import com.parse.ParseObject;
import com.parse.ParseTaskUtils;

import java.util.Objects;

public final class ClienteEditDialogListener implements DialogInterface.OnClickListener {
    public final ClientesSingle activity;
    public final ParseObject client;
    public final EditText nameField;
    public final EditText addressField;
    public final EditText phoneField;


    public ClienteEditDialogListener(ClientesSingle activity, ParseObject parseObject, EditText nameField, EditText addressField, EditText phoneField) {

        this.activity = activity;
        client = parseObject;
        this.nameField = nameField;
        this.addressField = addressField;
        this.phoneField = phoneField;

    }

    @Override
    public final void onClick(DialogInterface dialog, int dialogId) {
        Objects.requireNonNull(activity);

        // The fields are written onto the shared client object before the save. The in-memory
        // object therefore holds the new values even if the save fails.
        client.put("Nombre", nameField.getText().toString());
        client.put("Direccion", addressField.getText().toString());
        client.put("Telefono", phoneField.getText().toString());

        ParseCallback1 aux = new ClienteSaveCallback(activity, nameField, addressField, phoneField, dialog);

        // callbackOnMainThreadAsync runs the callback on the main thread, which the callback needs
        // because it updates views.
        ParseTaskUtils.callbackOnMainThreadAsync(client.saveInBackground(), aux);


    }
}
