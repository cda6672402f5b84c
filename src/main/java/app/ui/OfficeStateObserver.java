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
        RegistroActivityFragment registroActivityFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(registroActivityFragment);
        if (bool) {
            // 8 is View.GONE and 0 is View.VISIBLE. Only bankOutFab remains visible, and every
            // progress view is hidden.
            registroActivityFragment.visitClienteOutFab.setVisibility(8);
            registroActivityFragment.visitClienteFab.setVisibility(8);
            registroActivityFragment.officeOutFab.setVisibility(8);
            registroActivityFragment.officeFab.setVisibility(8);
            registroActivityFragment.lunchOutFab.setVisibility(8);
            registroActivityFragment.lunchFab.setVisibility(8);
            registroActivityFragment.bankOutFab.setVisibility(0);
            registroActivityFragment.bankFab.setVisibility(8);
            registroActivityFragment.lunchProgress.setVisibility(8);
            registroActivityFragment.clientProgress.setVisibility(8);
            registroActivityFragment.officeProgress.setVisibility(8);
            registroActivityFragment.bankProgress.setVisibility(8);
            // Local datastore only. Open means the checkout hour still holds the "sin_definir"
            // text.
            ParseQuery queryFromLocalDatastore = new ParseQuery("Gestion").fromLocalDatastore();
            queryFromLocalDatastore.whereEqualTo("checkIn_Fecha", DialogUtils.currentDate());
            queryFromLocalDatastore.whereEqualTo("Usuario", registroActivityFragment.currentUser);
            queryFromLocalDatastore.whereEqualTo("hora_checkOut", registroActivityFragment.context.getString(R.string.sin_definir));
            // whereEqualTo needs an exact match, so this built string must equal the stored
            // "Gestion" value.
            queryFromLocalDatastore.whereEqualTo("Gestion", StringHelper.getResourceString(registroActivityFragment.context, R.string.banco, new StringBuilder("*")));
            queryFromLocalDatastore.getFirstInBackground(new MarkerLoadCallback(registroActivityFragment));
            return;
        }
        // false: the bank state is refreshed with false, then "Oficina" is queried and passed on
        // through openVisitFlag.
        registroActivityFragment.checkBankLocal(false);
        StatusViewModel statusViewModel = registroActivityFragment.viewModel;
        Objects.requireNonNull(statusViewModel);
        ParseQuery query = new ParseQuery("Oficina");
        query.fromLocalDatastore();
        query.whereEqualTo("User", ParseUser.getCurrentUser());
        query.getFirstInBackground(new OpenVisitCallback(statusViewModel));
        statusViewModel.openVisitFlag.observe(registroActivityFragment.getViewLifecycleOwner(), new RegistroStateObserver(registroActivityFragment));
    }
}
