/*
 * Turns the clients found by ClientViewModel.loadClients into VisitItem wrappers, one per
 * ParseObject in query order, and sets them on the view model's clients LiveData. On error nothing
 * is posted, so observers keep whatever value they had.
 */
package c.f.a.viewmodels;

import android.util.Log;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import c.f.a.models.VisitItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ClientListCallback implements FindCallback<ParseObject> {
    public final ClientViewModel viewModel;

    public ClientListCallback(ClientViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void done(List<ParseObject> list, ParseException exception) {
        Objects.requireNonNull(viewModel);
        if (exception == null) {
            Log.i("ListaClientes", list.toString());

            ArrayList<VisitItem> clients = new ArrayList<>();

            for (ParseObject client : list) {
                VisitItem item = new VisitItem();
                item.visit = client;

                clients.add(item);
            }

            // setValue only works on the main thread, so this callback must be delivered there; an
            // empty result still posts an empty list.
            viewModel.clients.setValue(clients);
        }
    }
}
