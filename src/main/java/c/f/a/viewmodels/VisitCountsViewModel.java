/*
 * Shares six integer LiveData counters between screens. The count callbacks fill the total,
 * pending and visit counts, while the closed, open and record counts stay empty until something
 * else sets them. Each starts with no value, so observers fire only after a first set.
 */
package c.f.a.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class VisitCountsViewModel extends ViewModel {
    public final MutableLiveData<Integer> totalCount = new MutableLiveData<>();
    public final MutableLiveData<Integer> pendingCount = new MutableLiveData<>();
    public final MutableLiveData<Integer> visitCount = new MutableLiveData<>();
    public final MutableLiveData<Integer> closedCount = new MutableLiveData<>();
    public final MutableLiveData<Integer> openCount = new MutableLiveData<>();
    public final MutableLiveData<Integer> recordCount = new MutableLiveData<>();
}
