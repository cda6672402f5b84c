/*
 * Click handler that expands or collapses a list under a header. A visible list is hidden and the
 * header's end arrow set to drop-down. Any other state shows the list with a drop-up arrow.
 */
package app.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mellalix.asesor.ClientesRuteroFragment;
import com.mellalix.asesor.R;

import java.util.Objects;

public final class ToggleListViewListener implements View.OnClickListener {

    public final ClientesRuteroFragment fragment;
    public final ListView listView;
    public final TextView headerView;

    public ToggleListViewListener(ClientesRuteroFragment fragment, ListView listView, TextView headerView) {
        this.fragment = fragment;
        this.listView = listView;
        this.headerView = headerView;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(fragment);
        // An INVISIBLE list counts as hidden too, so a click from that state shows the list.
        if (listView.getVisibility() == View.VISIBLE) {
            listView.setVisibility(View.GONE);
            // The arrow is set as the right compound drawable at its intrinsic size, leaving the
            // other sides empty.
            headerView.setCompoundDrawablesWithIntrinsicBounds(null, null, fragment.getResources().getDrawable(R.drawable.ic_baseline_arrow_drop_down, null), null);
        } else {
            headerView.setCompoundDrawablesWithIntrinsicBounds(null, null, fragment.getResources().getDrawable(R.drawable.ic_baseline_arrow_drop_up, null), null);
            listView.setVisibility(View.VISIBLE);
        }
    }
}
