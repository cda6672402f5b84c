// Stand-in for androidx.appcompat.app.AppCompatDelegate: setSupportActionBar makes
// the toolbar the platform action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

/**
 * Concrete, where the library's delegate is abstract.
 */
public class AppCompatDelegate {

    private final Activity activity;

    public AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }
}
