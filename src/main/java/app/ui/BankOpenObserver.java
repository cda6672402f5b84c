/*
 * Part of a chain of observers that finds which of the adviser's activities is still open today.
 * LunchOpenObserver leads here on false, and a false here leads on to OfficeOpenObserver. Each
 * step queries the local datastore, lets a callback put the flag into a StatusViewModel LiveData,
 * and observes that LiveData with the next step. The state lives in the fragment's views and
 * fields, which every step reads and writes.
 */
package app.ui;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.Objects;

import app.common.DialogUtils;
import c.f.a.viewmodels.OfficeOpenCallback;
import c.f.a.viewmodels.StatusViewModel;
import app.util.StringHelper;
import androidx.lifecycle.Observer;
import android.view.View;

/**
 * Observer for the bank step of the visit-state chain. true shows only the bank checkout button
 * and loads today's open bank entry into a map marker. false moves on to "Oficina".
 */
public final class BankOpenObserver implements Observer<Boolean> {
    public final RegistroActivityFragment fragment;

    public BankOpenObserver(RegistroActivityFragment registroActivityFragment) {
        this.fragment = registroActivityFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        Objects.requireNonNull(fragment);
        // bool is unboxed here, so a null value throws NullPointerException before any view
        // changes.
        if (bool) {
            // Only bankOutFab remains visible, and every progress view is hidden.
            fragment.visitClienteOutFab.setVisibility(View.GONE);
            fragment.visitClienteFab.setVisibility(View.GONE);
            fragment.officeOutFab.setVisibility(View.GONE);
            fragment.officeFab.setVisibility(View.GONE);
            fragment.lunchOutFab.setVisibility(View.GONE);
            fragment.lunchFab.setVisibility(View.GONE);
            fragment.bankOutFab.setVisibility(View.VISIBLE);
            fragment.bankFab.setVisibility(View.GONE);
            fragment.lunchProgress.setVisibility(View.GONE);
            fragment.clientProgress.setVisibility(View.GONE);
            fragment.officeProgress.setVisibility(View.GONE);
            fragment.bankProgress.setVisibility(View.GONE);
            // Local datastore only. Open means the checkout hour still holds the "sin_definir"
            // text.
            ParseQuery queryFromLocalDatastore = new ParseQuery("Gestion").fromLocalDatastore();
            queryFromLocalDatastore.whereEqualTo("checkIn_Fecha", DialogUtils.currentDate());
            queryFromLocalDatastore.whereEqualTo("Usuario", fragment.currentUser);
            queryFromLocalDatastore.whereEqualTo("hora_checkOut", fragment.context.getString(R.string.sin_definir));
            // whereEqualTo needs an exact match, so this built string must equal the stored
            // "Gestion" value.
            queryFromLocalDatastore.whereEqualTo("Gestion", StringHelper.getResourceString(fragment.context, R.string.banco, new StringBuilder("*")));
            // getFirstInBackground returns at once, so this method returns before
            // MarkerLoadCallback receives the match or the error.
            queryFromLocalDatastore.getFirstInBackground(new MarkerLoadCallback(fragment));
            return;
        }
        // false: the bank state is refreshed with false, then "Oficina" is queried and passed on
        // through officeOpen.
        fragment.checkBankLocal(false);
        StatusViewModel statusViewModel = fragment.viewModel;
        Objects.requireNonNull(statusViewModel);
        // Unlike the Gestion query, this one filters the "User" key on ParseUser.getCurrentUser()
        // rather than on fragment.currentUser.
        ParseQuery query = new ParseQuery("Oficina");
        query.fromLocalDatastore();
        query.whereEqualTo("User", ParseUser.getCurrentUser());
        query.getFirstInBackground(new OfficeOpenCallback(statusViewModel));
        // Observing after the query has started still works, because LiveData delivers the latest
        // officeOpen value whenever the view lifecycle is active. LiveData also drops this
        // observer when the view is destroyed.
        statusViewModel.officeOpen.observe(fragment.getViewLifecycleOwner(), new OfficeOpenObserver(fragment));
    }
}
