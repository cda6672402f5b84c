package app.ui;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.Objects;

import app.common.DialogUtils;
import c.f.a.viewmodels.StatusViewModel;
import c.f.a.viewmodels.VisitStateCallback;
import app.util.StringHelper;
import androidx.lifecycle.Observer;

/**
 * Observer for one step of the visit-state chain. true shows only the lunch checkout button and
 * loads today's open lunch entry. false moves on to the next check.
 */
public final class VisitStateObserverCheckIn implements Observer {
    public final RegistroActivityFragment fragment;

    public VisitStateObserverCheckIn(RegistroActivityFragment registroActivityFragment) {
        this.fragment = registroActivityFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RegistroActivityFragment registroActivityFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(registroActivityFragment);
        if (bool) {
            // 8 is View.GONE and 0 is View.VISIBLE. Only lunchOutFab remains visible, and every
            // progress view is hidden.
            registroActivityFragment.visitClienteOutFab.setVisibility(8);
            registroActivityFragment.visitClienteFab.setVisibility(8);
            registroActivityFragment.officeOutFab.setVisibility(8);
            registroActivityFragment.officeFab.setVisibility(8);
            registroActivityFragment.lunchOutFab.setVisibility(0);
            registroActivityFragment.lunchFab.setVisibility(8);
            registroActivityFragment.bankOutFab.setVisibility(8);
            registroActivityFragment.bankFab.setVisibility(8);
            registroActivityFragment.lunchProgress.setVisibility(8);
            registroActivityFragment.clientProgress.setVisibility(8);
            registroActivityFragment.officeProgress.setVisibility(8);
            registroActivityFragment.bankProgress.setVisibility(8);
            // Local datastore only: just entries pinned on this device are searched.
            ParseQuery queryFromLocalDatastore = new ParseQuery("Gestion").fromLocalDatastore();
            queryFromLocalDatastore.whereEqualTo("checkIn_Fecha", DialogUtils.currentDate());
            queryFromLocalDatastore.whereEqualTo("Usuario", registroActivityFragment.currentUser);
            // An entry counts as open while its checkout hour still holds the "sin_definir" text.
            queryFromLocalDatastore.whereEqualTo("hora_checkOut", registroActivityFragment.context.getString(R.string.sin_definir));
            // whereEqualTo needs an exact match, so this built string must equal the stored
            // "Gestion" value character for character.
            queryFromLocalDatastore.whereEqualTo("Gestion", StringHelper.getResourceString(registroActivityFragment.context, R.string.almuerzo, new StringBuilder("*")));
            queryFromLocalDatastore.getFirstInBackground(new RegistroCoordsCallback(registroActivityFragment));
        } else {
            // false: the next link in the chain queries "Banco" and hands the result to
            // OfficeStateObserver through visitState.
            registroActivityFragment.checkLunchLocal(false);
            StatusViewModel statusViewModel = registroActivityFragment.viewModel;
            Objects.requireNonNull(statusViewModel);
            ParseQuery query = new ParseQuery("Banco");
            query.fromLocalDatastore();
            query.whereEqualTo("User", ParseUser.getCurrentUser());
            query.getFirstInBackground(new VisitStateCallback(statusViewModel));
            statusViewModel.visitState.observe(registroActivityFragment.getViewLifecycleOwner(), new OfficeStateObserver(registroActivityFragment));
        }
    }
}
