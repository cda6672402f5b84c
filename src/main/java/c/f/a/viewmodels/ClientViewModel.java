package c.f.a.viewmodels;

import b.p.o;
import b.p.u;

import c.f.a.models.VisitItem;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.List;
import java.util.Objects;

import app.util.StringHelper;

public class ClientViewModel extends u {
    /**
     * Each call replaces clients with a new holder, so a holder returned earlier gets no later
     * results.
     */
    public o<List<VisitItem>> loadClients() {
        clients = new o<>();

        ParseObject user = ParseUser.getCurrentUser();
        ParseQuery query = StringHelper.setQuery("Clientes");
        query.whereEqualTo("Usuario", user);
        // Needs a logged-in user whose Ciudad is set. The query matches Zona against that city.
        String city = user.getString("Ciudad");
        query.whereEqualTo("Zona", Objects.requireNonNull(city));
        query.findInBackground(new ClientListCallback(this));

        return clients;
    }

    public o<List<VisitItem>> clients;
}
