/*
 * Receives the result of a Parse find for the client list. On success it pins the records locally,
 * wraps each one in a VisitItem, and publishes the list through the fragment's client view model.
 * It then hides the progress bar and shows an "updated" toast.
 */
package app.ui;

import com.mellalix.asesor.ListaClientesFragment;
import com.mellalix.asesor.R;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import c.f.a.models.VisitItem;
import app.common.DialogUtils;
import android.view.View;

public final class ClientListCallback implements FindCallback<ParseObject> {
    public final ListaClientesFragment fragment;

    public ClientListCallback(ListaClientesFragment listaClientesFragment) {
        this.fragment = listaClientesFragment;
    }

    @Override
    public final void done(List<ParseObject> list, ParseException e) {
        boolean success = e == null;
        Objects.requireNonNull(fragment);
        if (success) {
            // Pinning under the "_default" label lets later local-datastore queries find these
            // records.
            ParseObject.pinAllInBackground("_default", list);
            ArrayList<VisitItem> arrayList = new ArrayList<>();
            Iterator it = list.iterator();
            // Builds one VisitItem per record, in query order; an empty result publishes an empty
            // list.
            while (it.hasNext()) {
                VisitItem item = new VisitItem();
                item.visit = (ParseObject) it.next();
                arrayList.add(item);
            }
            fragment.clientViewModel.clients.setValue(arrayList);
            fragment.progressBar.setVisibility(View.GONE);
            DialogUtils.showToast(fragment.requireContext().getApplicationContext(), fragment.context.getString(R.string.lista_actualizada));
        } else {
            // On failure the list is not changed, and the error is shown.
            fragment.progressBar.setVisibility(View.GONE);
            // e is non-null on this branch, and its message follows the generic error text after a
            // space.
            DialogUtils.showToast(fragment.requireContext().getApplicationContext(), fragment.context.getString(R.string.error) + " " + e.getMessage());
        }
    }
}
