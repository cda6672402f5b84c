// Stand-in for com.google.android.gms.maps.MapFragment (a platform fragment), with the internals
// ClientesSingle reaches: the lifecycle helper holds the delegate once the view exists, and the
// callbacks that wait for it.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.internal.OnMapReadyCallbackWrapper;

/**
 * Unlike the Play services fragment, this one has no public getMapAsync; callbacks reach the map
 * only through the helper's pending list, which is drained once onCreateView runs.
 */
public class MapFragment extends Fragment {

    /** The map fragment's delegate. */
    public static class IMapFragmentDelegate {
        private final MapView view;

        IMapFragmentDelegate(MapView view) {
            this.view = view;
        }

        public void getMapAsync(OnMapReadyCallbackWrapper callback) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(() -> callback.callback.onMapReady(view.map));
        }
    }

    /** The fragment's delegate, once created. */
    public static class MapFragmentDelegate implements LifecycleDelegate {
        public final IMapFragmentDelegate mapFragmentDelegate;

        MapFragmentDelegate(IMapFragmentDelegate delegate) {
            mapFragmentDelegate = delegate;
        }
    }

    /** The deferred-lifecycle helper. */
    public static class LifecycleHelper {
        /** the delegate, or null until the view is created */
        public LifecycleDelegate delegate;
        /** callbacks waiting for the delegate */
        public final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    }

    public final LifecycleHelper lifecycleHelper = new LifecycleHelper();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView view = new MapView(inflater.getContext());
        IMapFragmentDelegate delegate = new IMapFragmentDelegate(view);
        lifecycleHelper.delegate = new MapFragmentDelegate(delegate);
        for (OnMapReadyCallback callback : lifecycleHelper.pendingCallbacks) {
            try {
                delegate.getMapAsync(new OnMapReadyCallbackWrapper(callback));
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
        lifecycleHelper.pendingCallbacks.clear();
        return view;
    }
}
