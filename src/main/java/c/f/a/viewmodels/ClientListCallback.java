package c.f.a.viewmodels;

import android.util.Log;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import c.f.a.models.VisitItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ClientListCallback implements FindCallback {
    public final ClientViewModel viewModel;

    public ClientListCallback(ClientViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * On error nothing reaches viewModel.clients. An empty result still passes on an empty list.
     */
    public final void done(List list, ParseException exception) {
        Objects.requireNonNull(viewModel);
        if (exception == null) {
            Log.i("ListaClientes", list.toString());

            ArrayList<VisitItem> clients = new ArrayList<>();

            for (Object client : list) {
                // Every result must be a ParseObject, or this cast throws ClassCastException.
                ParseObject t = (ParseObject) client;
                VisitItem item = new VisitItem();
                item.visit = t;

                clients.add(item);
            }

            viewModel.clients.setValue(clients);
        }
    }
}
