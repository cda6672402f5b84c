/*
 * Queries "Clientes" for the current user, restricted to rows whose "Zona" equals the user's
 * "Ciudad". It runs the query in the background and returns a LiveData that ClientListCallback
 * fills when results arrive.
 */
package c.f.a.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import c.f.a.models.VisitItem;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.List;
import java.util.Objects;

import app.util.StringHelper;

public class ClientViewModel extends ViewModel {
    public MutableLiveData<List<VisitItem>> loadClients() {
        // Each call replaces the field with a new LiveData, so observers of an earlier call's
        // object never see later results.
        clients = new MutableLiveData<>();

        ParseObject user = ParseUser.getCurrentUser();
        ParseQuery query = StringHelper.localQuery("Clientes");
        query.whereEqualTo("Usuario", user);
        String city = user.getString("Ciudad");
        // A user without "Ciudad" throws here before any query runs.
        query.whereEqualTo("Zona", Objects.requireNonNull(city));
        query.findInBackground(new ClientListCallback(this));

        return clients;
    }

    public MutableLiveData<List<VisitItem>> clients;
}
