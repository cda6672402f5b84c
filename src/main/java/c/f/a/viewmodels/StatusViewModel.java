package c.f.a.viewmodels;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import app.util.StringHelper;
import b.p.o;
import b.p.u;

/**
 * Holds five Boolean holders, each written by its own GetCallback in this package.
 */
public class StatusViewModel extends u {
    public final o<Boolean> visitOpen = new o<>();

    public final o<Boolean> visitFlag = new o<>();

    public final o<Boolean> visitState = new o<>();

    public final o<Boolean> openVisitFlag = new o<>();

    public final o<Boolean> activeFlag = new o<>();

    /**
     * Reads the user's pinned "Estado" into activeFlag.
     */
    public void checkActiveVisit() {
        ParseQuery<ParseObject> query = StringHelper.setQuery("Estado");
        query.whereEqualTo("User", ParseUser.getCurrentUser());
        query.getFirstInBackground(new ActiveStatusCallback(this));
    }

    /**
     * Reads whether the user's pinned "EstadoVisita" has a client visit open into visitOpen.
     */
    public void checkCheckInLocal() {
        ParseQuery<ParseObject> query = StringHelper.setQuery("EstadoVisita");
        query.whereEqualTo("User", ParseUser.getCurrentUser());
        query.getFirstInBackground(new VisitOpenCallback(this));
    }
}
