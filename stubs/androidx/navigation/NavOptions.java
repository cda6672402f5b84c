// Stand-in for androidx.navigation.NavOptions.
package androidx.navigation;

public class NavOptions {

    /** launchSingleTop */
    public final boolean singleTop;
    /** popUpTo destination id */
    public final int popUpTo;
    public final boolean popUpToInclusive;

    /**
     * The animation ids are ignored; AndroidX plays them on fragment transitions.
     */
    public NavOptions(boolean singleTop, int popUpTo, boolean popUpToInclusive,
             int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        this.singleTop = singleTop;
        this.popUpTo = popUpTo;
        this.popUpToInclusive = popUpToInclusive;
    }
}
