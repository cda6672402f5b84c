package app.ui;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.Objects;

import app.common.DialogUtils;
import c.f.a.viewmodels.OpenVisitCallback;
import c.f.a.viewmodels.StatusViewModel;
import app.util.StringHelper;
import androidx.lifecycle.Observer;

/**
 * Observer for the bank step of the visit-state chain. true shows only the bank checkout button
 * and loads today's open bank entry into a map marker. false moves on to "Oficina".
 */
public final class OfficeStateObserver implements Observer {
    public final RegistroActivityFragment fragment;

    public OfficeStateObserver(RegistroActivityFragment registroActivityFragment) {
        this.fragment = registroActivityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(fragment);
        if (bool) {
            // 8 is View.GONE and 0 is View.VISIBLE. Only bankOutFab remains visible, and every
            // progress view is hidden.
            fragment.visitClienteOutFab.setVisibility(8);
            fragment.visitClienteFab.setVisibility(8);
            fragment.officeOutFab.setVisibility(8);
            fragment.officeFab.setVisibility(8);
            fragment.lunchOutFab.setVisibility(8);
            fragment.lunchFab.setVisibility(8);
            fragment.bankOutFab.setVisibility(0);
            fragment.bankFab.setVisibility(8);
            fragment.lunchProgress.setVisibility(8);
            fragment.clientProgress.setVisibility(8);
            fragment.officeProgress.setVisibility(8);
            fragment.bankProgress.setVisibility(8);
            // Local datastore only. Open means the checkout hour still holds the "sin_definir"
            // text.
            ParseQuery queryFromLocalDatastore = new ParseQuery("Gestion").fromLocalDatastore();
            queryFromLocalDatastore.whereEqualTo("checkIn_Fecha", DialogUtils.currentDate());
            queryFromLocalDatastore.whereEqualTo("Usuario", fragment.currentUser);
            queryFromLocalDatastore.whereEqualTo("hora_checkOut", fragment.context.getString(R.string.sin_definir));
            // whereEqualTo needs an exact match, so this built string must equal the stored
            // "Gestion" value.
            queryFromLocalDatastore.whereEqualTo("Gestion", StringHelper.getResourceString(fragment.context, R.string.banco, new StringBuilder("*")));
            queryFromLocalDatastore.getFirstInBackground(new MarkerLoadCallback(fragment));
            return;
        }
        // false: the bank state is refreshed with false, then "Oficina" is queried and passed on
        // through openVisitFlag.
        fragment.checkBankLocal(false);
        StatusViewModel statusViewModel = fragment.viewModel;
        Objects.requireNonNull(statusViewModel);
        ParseQuery query = new ParseQuery("Oficina");
        query.fromLocalDatastore();
        query.whereEqualTo("User", ParseUser.getCurrentUser());
        query.getFirstInBackground(new OpenVisitCallback(statusViewModel));
        statusViewModel.openVisitFlag.observe(fragment.getViewLifecycleOwner(), new RegistroStateObserver(fragment));
    }
}
