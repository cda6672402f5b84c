/*
 * Handles the office check-in button. It shows the office progress indicator and hides the office
 * buttons and the lunch, client and bank frames. With a known location and map, a dialog asks for
 * confirmation: yes hands the location to CheckInDialogListener, and cancel goes to
 * CancelRegistroListener. Without a location or map it restores the buttons through
 * resetVisitButtons and shows the sin_localizar message.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseGeoPoint;

import app.common.DialogUtils;

public final class OfficeMarkClickListener implements View.OnClickListener {
    public final RegistroActivityFragment fragment;

    public OfficeMarkClickListener(RegistroActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.officeProgress.setVisibility(View.VISIBLE);
        fragment.officeFab.setVisibility(View.GONE);
        fragment.officeOutFab.setVisibility(View.GONE);
        fragment.lunchFrame.setVisibility(View.GONE);
        fragment.clientFrame.setVisibility(View.GONE);
        fragment.bankFrame.setVisibility(View.GONE);
        // The buttons are hidden before this check, so the else branch must call resetVisitButtons
        // to undo that.
        ParseGeoPoint parseGeoPoint=fragment.currentLocation;
        if(parseGeoPoint!=null&&fragment.map!=null){
            final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
            builder.setTitle(fragment.context.getString(R.string.oficina_title));
            builder.setMessage(fragment.context.getString(R.string.oficina_title_mensaje));
            builder.setIcon(R.drawable.marker_oficina_visitada);

            builder.setPositiveButton(fragment.context.getString(R.string.si_marcar), new CheckInDialogListener(fragment, parseGeoPoint));
            builder.setNegativeButton(fragment.context.getString(R.string.cancelar),new CancelRegistroListener(fragment));
            // Only the two buttons close it, so the hidden buttons always come back or move on.
            builder.setCancelable(false);

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }else {
            fragment.resetVisitButtons();
            DialogUtils.showDialog(fragment.context, fragment.context.getString(R.string.sin_localizar), fragment.context.getString(R.string.sin_localizar_mensaje));

        }
    }
}
