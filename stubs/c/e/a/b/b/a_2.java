// Stand-in for a shrunk Play services static hub (c.e.a.b.b.a_2): Preconditions,
// BitmapDescriptorFactory and CameraUpdateFactory as the app calls them.
package c.e.a.b.b;

import android.os.Looper;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class a_2 {

    /** checkMainThread */
    public static void h(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** BitmapDescriptorFactory.fromResource */
    public static BitmapDescriptor y(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }

    /** CameraUpdateFactory.newLatLngZoom */
    public static c.e.a.b.h.a_2 E(LatLng latLng, float zoom) {
        return new c.e.a.b.h.a_2(new c.e.a.b.h.c_2(latLng, zoom));
    }
}
