// Stand-in for androidx.fragment.app.FragmentActivity (shrunk b.m.b.FragmentActivity): the
// platform Activity, whose own FragmentManager hosts the app's fragments.
package b.m.b;

import android.app.Activity;
import android.app.FragmentManager;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
