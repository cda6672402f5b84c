/*
 * Handles the bank check-in button. It hides every visit control, shows a progress indicator, and
 * then takes one of two paths. If both a location and the map are present, it asks for
 * confirmation and hands the captured point to CheckInConfirmListener, while cancel goes to
 * CancelAndRefreshListener. Otherwise it restores the buttons and explains that no location is
 * available.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseGeoPoint;

import com.google.android.gms.maps.GoogleMap;
import app.common.DialogUtils;

public final class BancoVisitadoClickListener implements View.OnClickListener {
    public final RegistroActivityFragment fragment;

    public BancoVisitadoClickListener(RegistroActivityFragment registroActivityFragment) {
        fragment = registroActivityFragment;
    }

    @Override
    public final void onClick(View v) {
        // All visit controls are hidden before the branch. On the no-location path,
        // resetVisitButtons is what brings them back.
        fragment.bankProgress.setVisibility(View.VISIBLE);
        fragment.bankFab.setVisibility(View.GONE);
        fragment.bankOutFab.setVisibility(View.GONE);
        fragment.lunchFrame.setVisibility(View.GONE);
        fragment.officeFrame.setVisibility(View.GONE);
        fragment.clientFrame.setVisibility(View.GONE);

        // The location is read once here and passed to the confirm listener. The point stored is
        // the one seen at click time, not when the user confirms.
        ParseGeoPoint coords = fragment.currentLocation;
        GoogleMap map = fragment.map;

        if (coords != null && map != null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
            builder.setTitle(fragment.context.getString(R.string.banco_title));
            builder.setMessage(fragment.context.getString(R.string.banco_title_mensaje));
            builder.setIcon(R.drawable.marker_banco_visitado);
            builder.setPositiveButton(fragment.context.getString(R.string.si_marcar), new CheckInConfirmListener(fragment, coords));
            builder.setNegativeButton(fragment.context.getString(R.string.cancelar), new CancelAndRefreshListener(fragment));
            // Not cancelable, so back or outside taps cannot dismiss the dialog without one of its
            // button listeners running.
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {

            fragment.resetVisitButtons();
            DialogUtils.showDialog(fragment.context, fragment.context.getString(R.string.sin_localizar),
                    fragment.context.getString(R.string.sin_localizar_mensaje));

        }
    }
}
