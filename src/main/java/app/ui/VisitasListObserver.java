/*
 * Rebuilds the visits list whenever the observed list changes. Each update creates a new
 * VisitAdapter, stores it on the fragment, hides the progress bar and toggles the empty view. A
 * null list leaves the screen unchanged, including the progress bar.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.mellalix.asesor.VisitasFragment;

import java.util.List;
import java.util.Objects;

import app.visit.list.VisitAdapter;
import c.f.a.models.VisitItem;

public final class VisitasListObserver implements Observer<List<VisitItem>> {
    public final VisitasFragment fragment;

    public VisitasListObserver(VisitasFragment visitasFragment) {
        fragment = visitasFragment;
    }

    @Override
    public final void onChanged(List<VisitItem> visits) {
        Objects.requireNonNull(fragment);
        if (visits != null) {
            fragment.visitsAdapter = new VisitAdapter(visits, fragment, fragment.context);
            RecyclerView recyclerView = fragment.visitsRecycler;
            // The view cache is sized to the list so every built row can stay cached. For example,
            // 20 visits allow 20 cached rows.
            recyclerView.setItemViewCacheSize(visits.size());
            recyclerView.setAdapter(fragment.visitsAdapter);

            fragment.progressBar.setVisibility(View.GONE);
            // The empty view shows only while the list is empty.
            if (visits.isEmpty()) {
                fragment.emptyAnimation.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyAnimation.setVisibility(View.GONE);
            }
        }
    }
}
