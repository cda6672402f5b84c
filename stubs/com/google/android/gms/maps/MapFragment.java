// Stand-in for com.google.android.gms.maps.MapFragment (a platform fragment), with the internals
// ClientesSingle reaches: b holds the delegate (a) once the view exists, and the callbacks (h)
// that wait for it.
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

import c.e.a.b.h.d_2;
import c.e.a.b.h.i_2;

public class MapFragment extends Fragment {

    /** The map fragment's delegate. */
    public static class IMapFragmentDelegate {
        private final MapView view;

        IMapFragmentDelegate(MapView view) {
            this.view = view;
        }

        /** getMapAsync */
        public void y(i_2 callback) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(() -> callback.callback.w(view.map));
        }
    }

    /** The fragment's delegate, once created. */
    public static class a_2 implements c.e.a.b.d.c_2 {
        public final IMapFragmentDelegate b;

        a_2(IMapFragmentDelegate delegate) {
            b = delegate;
        }
    }

    /** The deferred-lifecycle helper. */
    public static class b_2 {
        /** the delegate, or null until the view is created */
        public c.e.a.b.d.c_2 a;
        /** callbacks waiting for the delegate */
        public final List<d_2> h = new ArrayList<>();
    }

    public final b_2 b = new b_2();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView view = new MapView(inflater.getContext());
        IMapFragmentDelegate delegate = new IMapFragmentDelegate(view);
        b.a = new a_2(delegate);
        for (d_2 callback : b.h) {
            try {
                delegate.y(new i_2(callback));
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
        b.h.clear();
        return view;
    }
}
