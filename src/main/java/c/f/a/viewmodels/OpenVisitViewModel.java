/*
 * Holds two boolean LiveData flags, open visit and saved signature, that screens set and observe
 * directly.
 */
package c.f.a.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class OpenVisitViewModel extends ViewModel {
    public final MutableLiveData<Boolean> openVisit = new MutableLiveData<>();
    public final MutableLiveData<Boolean> signatureSaved = new MutableLiveData<>();
}
