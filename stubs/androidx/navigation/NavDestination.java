// Stand-in for androidx.navigation.NavDestination: one destination of a graph
// read from the app's navigation XML.
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class NavDestination {

    /** An action of this destination: where it goes and what it pops first. */
    public static final class Action {
        public int destinationId;
        public int popUpTo;
        public boolean popUpToInclusive;
    }

    /** A deep-link match: the destination and its arguments. */
    public static final class DeepLinkMatch {
        public NavDestination destination;
        public Bundle matchingArgs;
    }

    public int id;
    /** parent graph */
    public NavGraph parent;
    /** class name of the fragment or activity */
    public String className;
    /** true for an activity destination */
    public boolean activity;
    public final Map<Integer, Action> actions = new HashMap<>();

    /** The action with this id here or on an enclosing graph. */
    public Action action(int actionId) {
        for (NavDestination node = this; node != null; node = node.parent) {
            Action action = node.actions.get(actionId);
            if (action != null) {
                return action;
            }
        }
        return null;
    }

    /**
     * Returns only a copy of args; AndroidX also adds the default values of the destination's
     * declared arguments.
     */
    public Bundle addInDefaultArgs(Bundle args) {
        return args == null ? new Bundle() : new Bundle(args);
    }

    /** buildDeepLinkIds: the ids from the root graph down to this destination. */
    public int[] buildDeepLinkIds() {
        ArrayDeque<Integer> ids = new ArrayDeque<>();
        for (NavDestination node = this; node != null; node = node.parent) {
            ids.addFirst(node.id);
        }
        int[] result = new int[ids.size()];
        int i = 0;
        for (int id : ids) {
            result[i++] = id;
        }
        return result;
    }

    public static String getDisplayName(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(id);
        }
    }

    /** matchDeepLink: the app's graphs declare no deep links. */
    public DeepLinkMatch matchDeepLink(NavDeepLinkRequest request) {
        // Always null here, while AndroidX matches the deep links the destination declares.
        return null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(id) + ") " + className;
    }
}
