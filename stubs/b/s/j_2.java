// Stand-in for androidx.navigation.NavDestination (shrunk b.s.j_2): one destination of a graph
// read from the app's navigation XML.
package b.s;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class j_2 {

    /** An action of this destination: where it goes and what it pops first. */
    public static final class Action {
        public int destinationId;
        public int popUpTo;
        public boolean popUpToInclusive;
    }

    /** A deep-link match: the destination and its arguments. */
    public static final class a_2 {
        public j_2 b;
        public Bundle c;
    }

    /** id */
    public int d;
    /** parent graph */
    public k_2 c_4;
    /** class name of the fragment or activity */
    public String className;
    /** true for an activity destination */
    public boolean activity;
    public final Map<Integer, Action> actions = new HashMap<>();

    /** The action with this id here or on an enclosing graph. */
    public Action action(int actionId) {
        for (j_2 node = this; node != null; node = node.c_4) {
            Action action = node.actions.get(actionId);
            if (action != null) {
                return action;
            }
        }
        return null;
    }

    /** addInDefaultArgs */
    public Bundle a(Bundle args) {
        return args == null ? new Bundle() : new Bundle(args);
    }

    /** buildDeepLinkIds: the ids from the root graph down to this destination. */
    public int[] b() {
        ArrayDeque<Integer> ids = new ArrayDeque<>();
        for (j_2 node = this; node != null; node = node.c_4) {
            ids.addFirst(node.d);
        }
        int[] result = new int[ids.size()];
        int i = 0;
        for (int id : ids) {
            result[i++] = id;
        }
        return result;
    }

    /** getDisplayName */
    public static String d(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(id);
        }
    }

    /** matchDeepLink: the app's graphs declare no deep links. */
    public a_2 e(i_2 request) {
        return null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(d) + ") " + className;
    }
}
