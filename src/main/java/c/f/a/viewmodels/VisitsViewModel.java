/*
 * Holds the visit list and record list LiveData that VisitListCallback and RecordListCallback
 * fill. Both hold no value until a query finishes.
 */
package c.f.a.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import c.f.a.models.RecordItem;
import c.f.a.models.VisitItem;

import java.util.List;

public class VisitsViewModel extends ViewModel {
    public final MutableLiveData<List<VisitItem>> visits = new MutableLiveData<>();

    /**
     * The callbacks read this field when they complete, so replacing it before a query ends sends
     * that result to the new object.
     */
    public MutableLiveData<List<RecordItem>> records = new MutableLiveData<>();

    public VisitsViewModel() {
        // Created but never stored.
        new MutableLiveData<>();
    }
}
