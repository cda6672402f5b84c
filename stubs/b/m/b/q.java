// Stand-in for androidx.fragment.app.FragmentManager (shrunk b.m.b.q), on a platform one.
package b.m.b;

import android.app.Fragment;
import android.app.FragmentManager;

public class q {

    public final FragmentManager platform;

    public q(FragmentManager platform) {
        this.platform = platform;
    }

    /** findFragmentById */
    public Fragment H(int id) {
        return platform.findFragmentById(id);
    }
}
