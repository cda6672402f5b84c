/*
 * Observer of an integer count for the profile screen. Each non-null value is shown in
 * plannedText. It then starts a background count of the current user's Venta Gestion records
 * checked in this month, with the result going to the view model through VisitCountCallback.
 * Finally it attaches a ProfileCountObserver to the view model's visitCount.
 */
package app.ui;

import com.mellalix.asesor.MiPerfilFragment;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import c.f.a.viewmodels.VisitCountCallback;
import c.f.a.viewmodels.VisitCountsViewModel;
import androidx.lifecycle.Observer;

public final class SalesCountObserver implements Observer<Integer> {
    public final MiPerfilFragment fragment;

    public SalesCountObserver(MiPerfilFragment miPerfilFragment) {
        this.fragment = miPerfilFragment;
    }

    @Override
    public final void onChanged(Integer num) {
        Objects.requireNonNull(fragment);
        // A null value is ignored and no query is started.
        if (num != null) {
            fragment.plannedText.setText(String.valueOf(num));
            VisitCountsViewModel visitCountsViewModel = fragment.viewModel;
            Objects.requireNonNull(visitCountsViewModel);
            ParseQuery query = new ParseQuery("Gestion");
            ParseUser parseUser = ParseUser.getCurrentUser();
            ParseQuery queryWhereEqualTo = query.whereEqualTo("Usuario", parseUser);
            // The pattern contains the current month and year. For March 2026 it gives "-03-2026",
            // the end of every "checkIn_Fecha" of that month.
            ParseQuery queryWhereContains = queryWhereEqualTo.whereContains("checkIn_Fecha", new SimpleDateFormat("-MM-yyyy", Locale.getDefault()).format(new Date()));
            ParseQuery whereEqualTo = queryWhereContains.whereEqualTo("Gestion", "Venta");
            whereEqualTo.countInBackground(new VisitCountCallback(visitCountsViewModel));
            // A new observer is added on every non-null change, tied to the fragment's view
            // lifecycle.
            visitCountsViewModel.visitCount.observe(fragment.getViewLifecycleOwner(), new ProfileCountObserver(fragment));
        }
    }
}
