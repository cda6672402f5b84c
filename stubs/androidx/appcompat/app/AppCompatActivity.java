// Stand-in for androidx.appcompat.app.AppCompatActivity: the platform activity with its own
// action bar, its delegate and the up-navigation step.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    private ActionBar supportActionBar;

    /**
     * Makes a new delegate on each call; the library keeps one per activity.
     */
    public AppCompatDelegate getDelegate() {
        return new AppCompatDelegate(this);
    }

    /** onSupportNavigateUp: false, as there is no parent activity to go up to. */
    public boolean onSupportNavigateUp() {
        return false;
    }

    /** getSupportActionBar; null when the theme has no action bar. */
    public ActionBar getSupportActionBar() {
        if (supportActionBar == null && getActionBar() != null) {
            supportActionBar = new ActionBar(getActionBar());
        }
        return supportActionBar;
    }
}
