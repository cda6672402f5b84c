/*
 * Handles the lunch check-in button. It shows the lunch progress indicator and hides the lunch
 * buttons and the client, office and bank frames. If a location and a map are both present, a
 * dialog asks for confirmation: yes hands the location to LunchCheckInListener, and cancel goes to
 * ConfirmRegistroListener. Without a location or map it restores the buttons through
 * resetVisitButtons and shows the sin_localizar message.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseGeoPoint;

import app.common.DialogUtils;

public final class AlmuerzoMarkClickListener implements View.OnClickListener {
    public final RegistroActivityFragment fragment;

    public AlmuerzoMarkClickListener(RegistroActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.lunchProgress.setVisibility(View.VISIBLE);
        fragment.lunchFab.setVisibility(View.GONE);
        fragment.lunchOutFab.setVisibility(View.GONE);
        fragment.clientFrame.setVisibility(View.GONE);
        fragment.officeFrame.setVisibility(View.GONE);
        fragment.bankFrame.setVisibility(View.GONE);
        // The location is read once into a local, so the value that passed the null check is the
        // same one given to LunchCheckInListener.
        ParseGeoPoint parseGeoPoint=fragment.currentLocation;
        if (parseGeoPoint!= null && fragment.map != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
            builder.setTitle(fragment.context.getString(R.string.almuerzo_title));
            builder.setMessage(fragment.context.getString(R.string.almuerzo_title_mensaje));
            builder.setIcon(R.drawable.marker_almuerzo_visitado);

            builder.setPositiveButton(fragment.context.getString(R.string.si_marcar), new LunchCheckInListener(fragment, parseGeoPoint));
            builder.setNegativeButton(fragment.context.getString(R.string.cancelar), new ConfirmRegistroListener(fragment));
            builder.setCancelable(false);

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            fragment.resetVisitButtons();
            DialogUtils.showDialog(fragment.context, fragment.context.getString(R.string.sin_localizar), fragment.context.getString(R.string.sin_localizar_mensaje));
        }
    }
}
