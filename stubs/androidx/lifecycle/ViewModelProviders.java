// Stand-in for androidx.lifecycle.ViewModelProviders: the provider of a fragment's or an
// activity's models.
package androidx.lifecycle;

public class ViewModelProviders {

    public static ViewModelProvider of(android.app.Fragment fragment) {
        return new ViewModelProvider(fragment);
    }

    public static ViewModelProvider of(android.app.Activity activity) {
        return new ViewModelProvider(activity);
    }
}
