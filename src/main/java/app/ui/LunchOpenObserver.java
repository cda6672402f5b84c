/*
 * Handles the lunch link of the open-activity chain on the registration fragment. A true value
 * switches the buttons to lunch checkout and searches the local Gestion entries for today's
 * unfinished lunch, and RegistroCoordsCallback receives the result. A false value calls
 * checkLunchLocal(false) and starts the bank check, whose answer arrives through
 * StatusViewModel.bankOpen and is handled by BankOpenObserver.
 */
package app.ui;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.Objects;

import app.common.DialogUtils;
import c.f.a.viewmodels.StatusViewModel;
import c.f.a.viewmodels.BankOpenCallback;
import app.util.StringHelper;
import androidx.lifecycle.Observer;
import android.view.View;

/**
 * Observer for one step of the visit-state chain. true shows only the lunch checkout button and
 * loads today's open lunch entry. false moves on to the next check.
 */
public final class LunchOpenObserver implements Observer<Boolean> {
    public final RegistroActivityFragment fragment;

    public LunchOpenObserver(RegistroActivityFragment registroActivityFragment) {
        this.fragment = registroActivityFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        Objects.requireNonNull(fragment);
        // Unboxing bool means a null value throws NullPointerException before any view changes.
        if (bool) {
            // Only lunchOutFab remains visible, and every progress view is hidden.
            fragment.visitClienteOutFab.setVisibility(View.GONE);
            fragment.visitClienteFab.setVisibility(View.GONE);
            fragment.officeOutFab.setVisibility(View.GONE);
            fragment.officeFab.setVisibility(View.GONE);
            fragment.lunchOutFab.setVisibility(View.VISIBLE);
            fragment.lunchFab.setVisibility(View.GONE);
            fragment.bankOutFab.setVisibility(View.GONE);
            fragment.bankFab.setVisibility(View.GONE);
            fragment.lunchProgress.setVisibility(View.GONE);
            fragment.clientProgress.setVisibility(View.GONE);
            fragment.officeProgress.setVisibility(View.GONE);
            fragment.bankProgress.setVisibility(View.GONE);
            // Local datastore only: just entries pinned on this device are searched.
            ParseQuery queryFromLocalDatastore = new ParseQuery("Gestion").fromLocalDatastore();
            // currentDate gives dd-MM-yyyy, the same form that is written to checkIn_Fecha, so
            // only entries begun today match.
            queryFromLocalDatastore.whereEqualTo("checkIn_Fecha", DialogUtils.currentDate());
            queryFromLocalDatastore.whereEqualTo("Usuario", fragment.currentUser);
            // An entry counts as open while its checkout hour still holds the "sin_definir" text.
            queryFromLocalDatastore.whereEqualTo("hora_checkOut", fragment.context.getString(R.string.sin_definir));
            // whereEqualTo needs an exact match, so this built string must equal the stored
            // "Gestion" value character for character.
            queryFromLocalDatastore.whereEqualTo("Gestion", StringHelper.getResourceString(fragment.context, R.string.almuerzo, new StringBuilder("*")));
            // The query runs off the main thread. RegistroCoordsCallback is called later with the
            // first match or an error, and nothing in this method waits for it.
            queryFromLocalDatastore.getFirstInBackground(new RegistroCoordsCallback(fragment));
        } else {
            // false: the next link in the chain queries "Banco" and hands the result to
            // BankOpenObserver through bankOpen.
            fragment.checkLunchLocal(false);
            StatusViewModel statusViewModel = fragment.viewModel;
            Objects.requireNonNull(statusViewModel);
            // The "Banco" class is matched on "User" with ParseUser.getCurrentUser(), which is a
            // different key and a different source of the user from the Gestion query above.
            ParseQuery query = new ParseQuery("Banco");
            query.fromLocalDatastore();
            query.whereEqualTo("User", ParseUser.getCurrentUser());
            query.getFirstInBackground(new BankOpenCallback(statusViewModel));
            // BankOpenObserver is bound to the view lifecycle, so LiveData stops delivering to it
            // once the fragment's view is destroyed.
            statusViewModel.bankOpen.observe(fragment.getViewLifecycleOwner(), new BankOpenObserver(fragment));
        }
    }
}
