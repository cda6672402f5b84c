// Stand-in for androidx.navigation.NavController: reads the app's navigation graph XML and moves
// between fragment destinations with platform fragment transactions in the host's container, and
// to activity destinations with intents. Shrunk members kept as the app calls them.
package androidx.navigation;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

import androidx.navigation.ui.NavigationUI;

public class NavController {

    /** Called after each move to a destination. */
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    public final Context context;
    /** host activity */
    public final Activity activity;
    public NavGraph graph;

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<NavDestination> backStack = new ArrayList<>();
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();

    public NavController(Activity activity, FragmentManager fragmentManager, int containerId, int graphResId) {
        this.context = activity;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.graph = inflate(activity, graphResId);
        fragmentManager.addOnBackStackChangedListener(() -> {
            // Back pressed or popped elsewhere: the first entry is the root, kept without a
            // back-stack record.
            int size = fragmentManager.getBackStackEntryCount() + 1;
            boolean changed = false;
            while (backStack.size() > size) {
                backStack.remove(backStack.size() - 1);
                changed = true;
            }
            if (changed) {
                // Listeners get null arguments after a pop here, while AndroidX passes the
                // arguments of the new current entry.
                notifyListeners(null);
            }
        });
    }

    /** Shows the graph's start destination when the host is first created. */
    public void navigateToStart(Bundle args) {
        navigate(graph.findNode(graph.startDestinationId), args, 0, false);
    }

    public NavGraph getGraph() {
        return graph;
    }

    public NavDestination getCurrentDestination() {
        return backStack.isEmpty() ? graph : backStack.get(backStack.size() - 1);
    }

    /** the number of destinations on the back stack */
    public int backStackSize() {
        return backStack.size();
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (!backStack.isEmpty()) {
            // The current destination is reported with null arguments here, while AndroidX passes
            // that entry's arguments.
            listener.onDestinationChanged(this, getCurrentDestination(), null);
        }
    }

    /** navigate(id, args, options): the id is an action of the current destination or a destination. */
    public void navigate(int resId, Bundle args, NavOptions options) {
        NavDestination current = getCurrentDestination();
        NavDestination.Action action = current.action(resId);
        int destinationId = action != null ? action.destinationId : resId;
        int popUpTo = action != null ? action.popUpTo : 0;
        boolean inclusive = action != null && action.popUpToInclusive;
        if (options != null) {
            popUpTo = options.popUpTo;
            inclusive = options.popUpToInclusive;
        }
        NavDestination destination = graph.findNode(destinationId);
        if (destination == null) {
            throw new IllegalArgumentException("navigation destination " + NavDestination.getDisplayName(context, resId)
                    + " is unknown to this NavController");
        }
        if (options != null && options.singleTop && current.id == destinationId) {
            return;
        }
        navigate(destination, args, popUpTo, inclusive);
    }

    public boolean popBackStack() {
        if (backStack.size() <= 1) {
            return false;
        }
        fragmentManager.popBackStackImmediate();
        return true;
    }

    private void navigate(NavDestination destination, Bundle args, int popUpTo, boolean inclusive) {
        if (popUpTo != 0) {
            for (int i = backStack.size() - 1; i >= 0; i--) {
                // Popping up to a graph that holds the stack pops every destination of it.
                boolean graph = i == 0 && backStack.get(0).id != popUpTo && NavigationUI.matchDestinations(backStack.get(0), java.util.Collections.singleton(popUpTo));
                if (graph) {
                    inclusive = true;
                }
                if (backStack.get(i).id == popUpTo || graph) {
                    int keep = Math.max(inclusive ? i : i + 1, 1);
                    while (backStack.size() > keep) {
                        fragmentManager.popBackStack();
                        backStack.remove(backStack.size() - 1);
                    }
                    if (inclusive && i == 0 && !destination.activity) {
                        backStack.clear();
                    }
                    break;
                }
            }
        }
        if (destination.activity) {
            Intent intent = new Intent().setClassName(context, destination.className);
            if (args != null) {
                intent.putExtras(args);
            }
            context.startActivity(intent);
            return;
        }
        Fragment fragment = Fragment.instantiate(context, destination.className, args);
        android.app.FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerId, fragment);
        if (!backStack.isEmpty()) {
            transaction.addToBackStack(Integer.toString(destination.id));
        }
        transaction.commit();
        backStack.add(destination);
        notifyListeners(args);
    }

    private void notifyListeners(Bundle args) {
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, getCurrentDestination(), args);
        }
    }

    private static NavGraph inflate(Context context, int graphResId) {
        NavGraph root = null;
        NavGraph graph = null;
        NavDestination node = null;
        try (XmlResourceParser parser = context.getResources().getXml(graphResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.END_TAG) {
                    if ("navigation".equals(parser.getName())) {
                        node = graph;
                        graph = graph.parent;
                    } else if (!"action".equals(parser.getName())) {
                        node = graph;
                    }
                    continue;
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("action".equals(tag)) {
                    NavDestination.Action action = new NavDestination.Action();
                    action.destinationId = attributeResource(parser, "destination");
                    action.popUpTo = attributeResource(parser, "popUpTo");
                    action.popUpToInclusive = "true".equals(attribute(parser, "popUpToInclusive"));
                    node.actions.put(attributeResource(parser, "id"), action);
                    continue;
                }
                NavDestination destination = "navigation".equals(tag) ? new NavGraph() : new NavDestination();
                destination.id = attributeResource(parser, "id");
                String name = attribute(parser, "name");
                if (name != null && name.startsWith(".")) {
                    name = context.getPackageName() + name;
                }
                destination.className = name;
                destination.activity = "activity".equals(tag);
                destination.parent = graph;
                if (graph != null) {
                    graph.nodes.put(destination.id, destination);
                }
                if (destination instanceof NavGraph) {
                    ((NavGraph) destination).startDestinationId = attributeResource(parser, "startDestination");
                    graph = (NavGraph) destination;
                    if (root == null) {
                        root = graph;
                    }
                }
                node = destination;
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read navigation graph " + graphResId, e);
        }
        return root;
    }

    private static int attributeResource(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return parser.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private static String attribute(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }
}
