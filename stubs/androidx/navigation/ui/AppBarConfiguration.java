// Stand-in for androidx.navigation.ui.AppBarConfiguration: the top-level destinations and the layout
// that opens from them.
package androidx.navigation.ui;

import java.util.Set;
import androidx.customview.widget.Openable;

public class AppBarConfiguration {
    /** top-level destination ids */
    public final Set<Integer> topLevelDestinations;
    /** the openable layout, or null */
    public final Openable openableLayout;

    /**
     * fallbackOnNavigateUp is ignored; AndroidX calls it when navigating up fails.
     */
    public AppBarConfiguration(Set<Integer> topLevelDestinations, Openable openableLayout, Object fallbackOnNavigateUp, Object unused) {
        this.topLevelDestinations = topLevelDestinations;
        this.openableLayout = openableLayout;
    }
}
