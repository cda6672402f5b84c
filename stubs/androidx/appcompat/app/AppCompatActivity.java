// Stand-in for androidx.appcompat.app.AppCompatActivity: the platform activity with its own
// action bar, reached through the shrunk H() (getSupportActionBar), its delegate G() and the
// up-navigation step L() (onSupportNavigateUp).
package androidx.appcompat.app;

public class AppCompatActivity extends b.m.b.e_2 {

    private ActionBar supportActionBar;

    /** getDelegate */
    public AppCompatDelegate G() {
        return new AppCompatDelegate(this);
    }

    /** onSupportNavigateUp: false, as there is no parent activity to go up to. */
    public boolean L() {
        return false;
    }

    public ActionBar getSupportActionBar() {
        return H();
    }

    /** getSupportActionBar; null when the theme has no action bar. */
    public ActionBar H() {
        if (supportActionBar == null && getActionBar() != null) {
            supportActionBar = new ActionBar(getActionBar());
        }
        return supportActionBar;
    }
}
