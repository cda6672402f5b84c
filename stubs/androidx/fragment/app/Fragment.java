// Stand-in for androidx.fragment.app.Fragment: the platform android.app.Fragment under the
// library's name, with the library's members that the platform lacks.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

public class Fragment extends android.app.Fragment {

    /** The fragment, while its view lives. */
    public final Object getViewLifecycleOwner() {
        // The fragment itself; the library's throws when no view exists.
        return this;
    }

    public final Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
