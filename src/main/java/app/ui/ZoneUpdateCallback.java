/*
 * Sets the chosen zone on each client from a query result and queues each save. It then closes the
 * progress dialog and reports success with the zone appended, or reports failure when the query
 * failed.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;

import com.mellalix.asesor.R;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;
import app.common.DialogUtils;

/**
 * Callback que asigna la zona elegida a los clientes encontrados y avisa
 * del resultado. Encapsula diálogo, contexto y zona elegida.
 */
public final class ZoneUpdateCallback implements FindCallback<ParseObject> {
    public final ProgressDialog dialog;
    public final Context context;
    public final String zone;

    public ZoneUpdateCallback(ProgressDialog dialog, Context context, String zone) {
        this.dialog = dialog;
        this.context = context;
        this.zone = zone;
    }

    @Override
    public final void done(List<ParseObject> clients, ParseException exception) {
        if (exception == null) {
            dialog.setMessage(context.getString(R.string.modificando_clientes_base));
            // Saves are queued with saveEventually, and the dialog is cancelled without waiting
            // for them. An empty list still reports success.
            for (ParseObject customer : clients) {
                customer.put("Zona", zone);
                customer.saveEventually();
            }
            dialog.cancel();
            String title = context.getString(R.string.cambio_realizado_exitoso);
            // For zone "Norte", the message is the cambio_zona_exito text, a space, then "Norte".
            String message = context.getString(R.string.cambio_zona_exito) + " " + zone;
            DialogUtils.showDialog(context, title, message);
            return;
        }
        // The failure path also cancels the dialog before showing the try-again message.
        dialog.cancel();
        String title2 = context.getString(R.string.algo_salio_mal);
        String message2 = context.getString(R.string.intentalo_mas_tarde);
        DialogUtils.showDialog(context, title2, message2);
    }
}
