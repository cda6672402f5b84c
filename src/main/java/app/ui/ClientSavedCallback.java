/*
 * Finishes a client save for the client registration fragment. On success it queues the client
 * with saveEventually, stops the loading state and opens a dialog. The dialog's positive button
 * moves on to activity registration and its neutral button clears the form for another client. On
 * failure it stops loading and shows the error message in a toast.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroClientesFragment;
import com.parse.ParseCallback1;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.Objects;

import app.common.DialogUtils;

public final class ClientSavedCallback implements ParseCallback1<ParseException> {
    public final RegistroClientesFragment fragment;
    public final ParseObject client;
    public final Context context;
    public final View view;

    public ClientSavedCallback(RegistroClientesFragment registroClientesFragment, ParseObject parseObject, Context context, View view) {
        this.fragment = registroClientesFragment;
        this.client = parseObject;
        this.context = context;
        this.view = view;
    }

    @Override
    public final void done(ParseException parseException) {
        Objects.requireNonNull(fragment);
        if (parseException == null) {
            // saveEventually queues the save and retries it while the device is offline, so the
            // server copy may arrive later than this callback.
            client.saveEventually();
            fragment.setLoading(Boolean.FALSE);
            String title = fragment.getString(R.string.cliente_exito);
            String message = fragment.getString(R.string.que_desea_ahora);
            // An exception from building or showing the dialog is only printed; by then loading is
            // already off and the client save stands.
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title);
                builder.setIcon(R.mipmap.ic_check);
                builder.setMessage(message);
                // RegisterActivityDialogListener navigates with the view passed in here, so that
                // view must belong to the current navigation graph.
                builder.setPositiveButton(fragment.getString(R.string.resgitrar_actividad), new RegisterActivityDialogListener(view));
                builder.setNeutralButton(fragment.getString(R.string.resgitrar_otro_cliente), new ClearFormListener(fragment));
                builder.create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Loading is turned off on both paths so the form is usable again.
            fragment.setLoading(Boolean.FALSE);
            DialogUtils.showToast(context, fragment.getString(R.string.error) + " " + parseException.getMessage());
        }
    }
}
