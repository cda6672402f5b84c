// Stand-in for androidx.navigation.fragment.NavHostFragment: a platform fragment placed with a
// <fragment> tag whose navGraph attribute names the graph; its view holds the NavController and
// its child fragments are the destinations.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

public class NavHostFragment extends Fragment {

    /** The host's view, found by walking up from any destination's view. */
    public static final class HostView extends FrameLayout {
        public final NavController controller;

        public HostView(Context context, NavController controller) {
            super(context);
            this.controller = controller;
        }
    }

    private int graphResId;
    private boolean defaultNavHost;
    private NavController controller;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("navGraph".equals(attrs.getAttributeName(i))) {
                graphResId = attrs.getAttributeResourceValue(i, 0);
            } else if ("defaultNavHost".equals(attrs.getAttributeName(i))) {
                defaultNavHost = attrs.getAttributeBooleanValue(i, false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new NavController(getActivity(), getChildFragmentManager(), getId(), graphResId);
        if (defaultNavHost) {
            // Back goes to this host's stack first.
            getFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commit();
        }
        // No navigation state is restored here, so after recreation the controller's back stack
        // starts empty, while AndroidX restores it from the saved state.
        if (savedInstanceState == null) {
            controller.navigateToStart(getActivity().getIntent().getExtras());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HostView view = new HostView(inflater.getContext(), controller);
        view.setId(getId());
        return view;
    }
}
