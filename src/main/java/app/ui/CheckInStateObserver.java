/*
 * Reacts to the view model's checked-in flag for the activity registration fragment. When the flag
 * is true, it leaves only the client check-out button visible and hides every other action button
 * and progress bar. It then looks up today's open activity record in the local datastore and hands
 * it to ActivityLocationCallback. When the flag is false, it refreshes the local visit state,
 * queries the current user's local lunch record and observes the lunch-open flag through
 * LunchOpenObserver.
 */
package app.ui;

import app.common.DialogUtils;
import c.f.a.viewmodels.StatusViewModel;
import c.f.a.viewmodels.LunchOpenCallback;
import app.util.StringHelper;
import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.Objects;
import androidx.lifecycle.Observer;
import android.view.View;

public final class CheckInStateObserver implements Observer<Boolean> {
    public final RegistroActivityFragment fragment;

    public CheckInStateObserver(RegistroActivityFragment registroActivityFragment) {
        this.fragment = registroActivityFragment;
    }

    @Override
    public final void onChanged(Boolean checkedIn) {
        Objects.requireNonNull(fragment);
        if (checkedIn) {
            // Only check-out stays visible while checked in.
            fragment.visitClienteOutFab.setVisibility(View.VISIBLE);
            fragment.visitClienteFab.setVisibility(View.GONE);
            fragment.officeOutFab.setVisibility(View.GONE);
            fragment.officeFab.setVisibility(View.GONE);
            fragment.lunchOutFab.setVisibility(View.GONE);
            fragment.lunchFab.setVisibility(View.GONE);
            fragment.bankOutFab.setVisibility(View.GONE);
            fragment.bankFab.setVisibility(View.GONE);
            fragment.lunchProgress.setVisibility(View.GONE);
            fragment.clientProgress.setVisibility(View.GONE);
            fragment.officeProgress.setVisibility(View.GONE);
            fragment.bankProgress.setVisibility(View.GONE);
            // Looks up today's still open activity of the current user
            ParseQuery query = new ParseQuery<>("Gestion");
            query.fromLocalDatastore();
            // Includes ClientePointer so the linked client object arrives with the result instead
            // of as a bare pointer.
            query.builder.includes.add("ClientePointer");
            String date = DialogUtils.currentDate();
            // The four conditions are all exact matches: today's date, this user, the sin_definir
            // check-out text written at check-in, and the actividad_sin_definir activity text; a
            // record missing any one of them is not found.
            query.builder.where.put("checkIn_Fecha", date);
            ParseUser currentUser = fragment.currentUser;
            query.builder.where.put("Usuario", currentUser);
            String noCheckOut = fragment.context.getString(R.string.sin_definir);
            query.builder.where.put("hora_checkOut", noCheckOut);
            String noActivity = fragment.context.getString(R.string.actividad_sin_definir);
            query.builder.where.put("Gestion", noActivity);
            // getFirst returns at most one record, so with several open records only one reaches
            // ActivityLocationCallback.
            query.getFirstInBackground(new ActivityLocationCallback(fragment));
        } else {
            fragment.checkVisitLocal(false);
            StatusViewModel viewModel = fragment.viewModel;
            Objects.requireNonNull(viewModel);
            ParseUser currentUser = ParseUser.getCurrentUser();
            ParseQuery query = StringHelper.localQuery("Almuerzo");
            query.builder.where.put("User", currentUser);
            // LunchOpenCallback receives the view model and gets the lunch query result; the
            // observer on the next line reacts to lunchOpen.
            query.getFirstInBackground(new LunchOpenCallback(viewModel));
            // Bound to the fragment's view lifecycle owner, so this observer stops when the
            // fragment's view is destroyed.
            viewModel.lunchOpen.observe(fragment.getViewLifecycleOwner(), new LunchOpenObserver(fragment));
        }
    }
}
