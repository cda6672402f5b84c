// Stand-in for androidx.lifecycle.MutableLiveData: holds a value and tells its
// observers of each new one while their owner (a fragment or an activity) is alive; an observer
// whose owner is gone is dropped.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MutableLiveData<T> {

    private static final class Registration<T> {
        final Object owner;
        final Observer<T> observer;

        Registration(Object owner, Observer<T> observer) {
            this.owner = owner;
            this.observer = observer;
        }
    }

    private final List<Registration<T>> observers = new ArrayList<>();
    private boolean set;
    private T value;

    private static boolean alive(Object owner) {
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            return fragment.getActivity() != null && !fragment.isRemoving() && !fragment.isDetached();
        }
        return !(owner instanceof Activity) || !((Activity) owner).isDestroyed();
    }

    public void observe(Object owner, Observer<T> observer) {
        if (!alive(owner)) {
            return;
        }
        observers.add(new Registration<>(owner, observer));
        if (set) {
            // Delivered at once; the library waits until the owner is started.
            observer.onChanged(value);
        }
    }

    /**
     * No main-thread check, unlike the library, which throws off it.
     */
    public void setValue(T newValue) {
        value = newValue;
        set = true;
        for (Iterator<Registration<T>> it = new ArrayList<>(observers).iterator(); it.hasNext(); ) {
            Registration<T> registration = it.next();
            if (alive(registration.owner)) {
                registration.observer.onChanged(newValue);
            } else {
                observers.remove(registration);
            }
        }
    }

    public T getValue() {
        return value;
    }
}
