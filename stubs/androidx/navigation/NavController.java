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

import b.s.j_2;
import b.s.k_2;
import b.s.o;

public class NavController {

    /** Called after each move to a destination. */
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, j_2 destination, Bundle arguments);
    }

    /** context */
    public final Context a;
    /** host activity */
    public final Activity b_4;
    /** graph */
    public k_2 d;

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<j_2> backStack = new ArrayList<>();
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();

    public NavController(Activity activity, FragmentManager fragmentManager, int containerId, int graphResId) {
        this.a = activity;
        this.b_4 = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.d = inflate(activity, graphResId);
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
                notifyListeners(null);
            }
        });
    }

    /** Shows the graph's start destination when the host is first created. */
    public void navigateToStart(Bundle args) {
        navigate(d.i(d.k), args, 0, false);
    }

    /** getGraph */
    public k_2 f() {
        return d;
    }

    /** getCurrentDestination */
    public j_2 d() {
        return backStack.isEmpty() ? d : backStack.get(backStack.size() - 1);
    }

    /** the number of destinations on the back stack */
    public int e() {
        return backStack.size();
    }

    /** addOnDestinationChangedListener */
    public void a(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (!backStack.isEmpty()) {
            listener.onDestinationChanged(this, d(), null);
        }
    }

    /** navigate(id, args, options): the id is an action of the current destination or a destination. */
    public void g(int resId, Bundle args, o options) {
        j_2 current = d();
        j_2.Action action = current.action(resId);
        int destinationId = action != null ? action.destinationId : resId;
        int popUpTo = action != null ? action.popUpTo : 0;
        boolean inclusive = action != null && action.popUpToInclusive;
        if (options != null) {
            popUpTo = options.b;
            inclusive = options.c;
        }
        j_2 destination = d.i(destinationId);
        if (destination == null) {
            throw new IllegalArgumentException("navigation destination " + j_2.d(a, resId)
                    + " is unknown to this NavController");
        }
        if (options != null && options.a && current.d == destinationId) {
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

    /** navigateUp's pop: false when the current destination is the only one. */
    public boolean i() {
        return popBackStack();
    }

    private void navigate(j_2 destination, Bundle args, int popUpTo, boolean inclusive) {
        if (popUpTo != 0) {
            for (int i = backStack.size() - 1; i >= 0; i--) {
                // Popping up to a graph that holds the stack pops every destination of it.
                boolean graph = i == 0 && backStack.get(0).d != popUpTo && b.h.b.f_2.F(backStack.get(0), java.util.Collections.singleton(popUpTo));
                if (graph) {
                    inclusive = true;
                }
                if (backStack.get(i).d == popUpTo || graph) {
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
            Intent intent = new Intent().setClassName(a, destination.className);
            if (args != null) {
                intent.putExtras(args);
            }
            a.startActivity(intent);
            return;
        }
        Fragment fragment = Fragment.instantiate(a, destination.className, args);
        android.app.FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerId, fragment);
        if (!backStack.isEmpty()) {
            transaction.addToBackStack(Integer.toString(destination.d));
        }
        transaction.commit();
        backStack.add(destination);
        notifyListeners(args);
    }

    private void notifyListeners(Bundle args) {
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, d(), args);
        }
    }

    private static k_2 inflate(Context context, int graphResId) {
        k_2 root = null;
        k_2 graph = null;
        j_2 node = null;
        try (XmlResourceParser parser = context.getResources().getXml(graphResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.END_TAG) {
                    if ("navigation".equals(parser.getName())) {
                        node = graph;
                        graph = graph.c_4;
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
                    j_2.Action action = new j_2.Action();
                    action.destinationId = attributeResource(parser, "destination");
                    action.popUpTo = attributeResource(parser, "popUpTo");
                    action.popUpToInclusive = "true".equals(attribute(parser, "popUpToInclusive"));
                    node.actions.put(attributeResource(parser, "id"), action);
                    continue;
                }
                j_2 destination = "navigation".equals(tag) ? new k_2() : new j_2();
                destination.d = attributeResource(parser, "id");
                String name = attribute(parser, "name");
                if (name != null && name.startsWith(".")) {
                    name = context.getPackageName() + name;
                }
                destination.className = name;
                destination.activity = "activity".equals(tag);
                destination.c_4 = graph;
                if (graph != null) {
                    graph.nodes.put(destination.d, destination);
                }
                if (destination instanceof k_2) {
                    ((k_2) destination).k = attributeResource(parser, "startDestination");
                    graph = (k_2) destination;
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
