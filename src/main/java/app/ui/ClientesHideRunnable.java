/*
 * Collapses a client list section. When run, it hides the given list and replaces the title's
 * right-hand drawable with an arrow.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mellalix.asesor.ClientesRuteroFragment;
import com.mellalix.asesor.R;

import java.util.Objects;

public final class ClientesHideRunnable implements Runnable {
    public final ClientesRuteroFragment fragment;
    public final ListView list;
    public final TextView title;

    @Override
    public final void run() {
        Objects.requireNonNull(fragment);
        // GONE also frees the list's layout space, so the views below move up.
        list.setVisibility(View.GONE);
        // arrow drawn at the right end of the title
        final Drawable rightArrow = fragment.getResources().getDrawable(R.drawable.arrow, null);
        // Passing null for left, top and bottom clears any drawables there, so only the arrow is
        // left on the title.
        title.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);

    }

    public ClientesHideRunnable(ClientesRuteroFragment fragment, ListView list, TextView title) {
        this.fragment = fragment;
        this.list = list;
        this.title = title;
    }
}
