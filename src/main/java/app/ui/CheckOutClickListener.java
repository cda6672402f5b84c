/*
 * Opens the visit form for the client visit held by the fragment. Clicks do nothing while no
 * client visit is set.
 */
package app.ui;

import android.view.View;

import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseObject;

public final class CheckOutClickListener implements View.OnClickListener {
    public final RegistroActivityFragment fragment;

    public CheckOutClickListener(RegistroActivityFragment registroActivityFragment) {
        fragment = registroActivityFragment;
    }

    @Override
    public final void onClick(View view) {

        // Read once into a local so the null check and the call use the same object.
        ParseObject cliente = fragment.clientVisit;
        if (cliente != null) {
            fragment.openVisitForm(cliente);
        }
    }
}
