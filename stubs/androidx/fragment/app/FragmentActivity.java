// Stand-in for androidx.fragment.app.FragmentActivity: the
// platform Activity, whose own FragmentManager hosts the app's fragments; back pops their back
// stack (the primary navigation fragment's first) before it leaves the activity.
package androidx.fragment.app;

import android.app.Activity;
import android.app.FragmentManager;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // Returns the platform manager, not the library's own FragmentManager.
        return getFragmentManager();
    }

    @Override
    public void onBackPressed() {
        if (!getFragmentManager().isStateSaved() && getFragmentManager().popBackStackImmediate()) {
            return;
        }
        super.onBackPressed();
    }
}
