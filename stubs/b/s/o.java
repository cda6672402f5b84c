// Stand-in for androidx.navigation.NavOptions (shrunk b.s.o).
package b.s;

public class o {

    /** launchSingleTop */
    public final boolean a;
    /** popUpTo destination id */
    public final int b;
    /** popUpToInclusive */
    public final boolean c;

    public o(boolean singleTop, int popUpTo, boolean popUpToInclusive,
             int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        a = singleTop;
        b = popUpTo;
        c = popUpToInclusive;
    }
}
