/*
 * Reacts to the attended-clients count on the profile screen by showing it. It then counts, in the
 * background, the current user's "Gestion" records whose check-in date contains the current month
 * and year. PendingCountCallback receives that count, and a ProgresoObserver subscribed to
 * pendingCount carries on the chain.
 */
package app.ui;

import com.mellalix.asesor.MiPerfilFragment;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import c.f.a.viewmodels.PendingCountCallback;
import c.f.a.viewmodels.VisitCountsViewModel;
import androidx.lifecycle.Observer;

public final class ProfileCountObserver implements Observer<Integer> {
    public final MiPerfilFragment fragment;

    public ProfileCountObserver(MiPerfilFragment miPerfilFragment) {
        this.fragment = miPerfilFragment;
    }

    @Override
    public final void onChanged(Integer num) {
        Objects.requireNonNull(fragment);
        // A null count skips both the display and the query.
        if (num != null) {
            fragment.attendedClientsText.setText(String.valueOf(num));
            VisitCountsViewModel visitCountsViewModel = fragment.viewModel;
            Objects.requireNonNull(visitCountsViewModel);
            // The month and year as "-MM-yyyy", for example "-03-2026" in March 2026, matched as a
            // substring of each record's check-in date.
            String format = new SimpleDateFormat("-MM-yyyy", Locale.getDefault()).format(new Date());
            ParseQuery<ParseObject> query = new ParseQuery<>("Gestion");
            ParseUser currentUser = ParseUser.getCurrentUser();
            // Restricts the query to records whose "Usuario" equals the current user by writing
            // the constraint directly into the query's where map.
            query.builder.where.put("Usuario", currentUser);
            query.whereContains("checkIn_Fecha", format);
            query.countInBackground(new PendingCountCallback(visitCountsViewModel));
            // A new lifecycle-bound observer is added each time a non-null count arrives.
            visitCountsViewModel.pendingCount.observe(fragment.getViewLifecycleOwner(), new ProgresoObserver(fragment));
        }
    }
}
