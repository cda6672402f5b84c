/*
 * Holds the LiveData flags a screen observes for the current user's state. Two methods start
 * background single-object queries whose callbacks fill activeFlag and visitOpen. lunchOpen,
 * bankOpen and officeOpen are not written here, so they stay empty until something else sets them.
 * The two checks may run in either order, since each writes only its own flag.
 */
package c.f.a.viewmodels;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import app.util.StringHelper;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class StatusViewModel extends ViewModel {
    public final MutableLiveData<Boolean> visitOpen = new MutableLiveData<>();

    public final MutableLiveData<Boolean> lunchOpen = new MutableLiveData<>();

    public final MutableLiveData<Boolean> bankOpen = new MutableLiveData<>();

    public final MutableLiveData<Boolean> officeOpen = new MutableLiveData<>();

    public final MutableLiveData<Boolean> activeFlag = new MutableLiveData<>();

    /**
     * Reads the user's pinned "Estado" into activeFlag.
     */
    public void checkActiveVisit() {
        ParseQuery<ParseObject> query = StringHelper.localQuery("Estado");
        query.whereEqualTo("User", ParseUser.getCurrentUser());
        // With no matching object, getFirstInBackground reports an error with a null object, which
        // ActiveStatusCallback turns into false.
        query.getFirstInBackground(new ActiveStatusCallback(this));
    }

    /**
     * Reads whether the user's pinned "EstadoVisita" has a client visit open into visitOpen.
     */
    public void checkCheckInLocal() {
        ParseQuery<ParseObject> query = StringHelper.localQuery("EstadoVisita");
        query.whereEqualTo("User", ParseUser.getCurrentUser());
        // Unlike checkActiveVisit, a failed or empty lookup here leaves visitOpen unchanged,
        // because VisitOpenCallback ignores errors.
        query.getFirstInBackground(new VisitOpenCallback(this));
    }
}
