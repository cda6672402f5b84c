/*
 * The final link of the open-activity chain, fed by StatusViewModel.officeOpen. On true, only the
 * office checkout button stays visible, and today's unfinished office entry is looked up in the
 * local datastore and handed to ActivityMarkerCallback. On false, checkOfficeLocal(false) runs and
 * then resetVisitButtons, which ends the chain.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.Objects;
import app.common.DialogUtils;
import androidx.lifecycle.Observer;

/**
 * Reacts to the open-visit flag. When true, only the office check-out button stays visible and the
 * open office record is looked up. When false, it clears local office state and resets the
 * buttons.
 */
public final class OfficeOpenObserver implements Observer<Boolean> {
    public final RegistroActivityFragment fragment;

    public OfficeOpenObserver(RegistroActivityFragment registroActivityFragment) {
        fragment = registroActivityFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        Objects.requireNonNull(fragment);
        // Unboxing means a null value would throw, so observed values must be non-null.
        if (bool) {

            fragment.visitClienteOutFab.setVisibility(View.GONE);
            fragment.visitClienteFab.setVisibility(View.GONE);
            fragment.officeOutFab.setVisibility(View.VISIBLE);
            fragment.officeFab.setVisibility(View.GONE);
            fragment.lunchOutFab.setVisibility(View.GONE);
            fragment.lunchFab.setVisibility(View.GONE);
            fragment.bankOutFab.setVisibility(View.GONE);
            fragment.bankFab.setVisibility(View.GONE);
            fragment.lunchProgress.setVisibility(View.GONE);
            fragment.clientProgress.setVisibility(View.GONE);
            fragment.officeProgress.setVisibility(View.GONE);
            fragment.bankProgress.setVisibility(View.GONE);

            // Local query for today's office record of this user whose check-out is still the
            // "undefined" text. Every filter must match exactly what CheckInDialogListener writes.
            ParseQuery parseQuery = new ParseQuery("Gestion");
            parseQuery.fromLocalDatastore();
            String date = DialogUtils.currentDate();
            // The filters go straight into the query builder's where map, with one exact value per
            // key.
            parseQuery.builder.where.put("checkIn_Fecha", date);
            ParseUser user = fragment.currentUser;
            parseQuery.builder.where.put("Usuario", user);
            String undefinedTime = fragment.context.getString(R.string.sin_definir);
            parseQuery.builder.where.put("hora_checkOut", undefinedTime);
            // The Gestion filter is "*" followed by R.string.Oficina. If that text were X, the
            // filter would be "*X", and an entry stored without the prefix would not match.
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder stringBuilder2 = stringBuilder.append("*");
            Context context = fragment.context;
            stringBuilder2.append(context.getString(R.string.Oficina));
            // The "*" prefix matches the "Gestion" value written at office check-in.
            String office = stringBuilder2.toString();
            parseQuery.builder.where.put("Gestion", office);

            // The lookup runs in the background and the method returns at once.
            // ActivityMarkerCallback is called later with the first match or an error.
            parseQuery.getFirstInBackground(new ActivityMarkerCallback(fragment));

        } else {
            fragment.checkOfficeLocal(false);
            fragment.resetVisitButtons();
        }

    }
}
