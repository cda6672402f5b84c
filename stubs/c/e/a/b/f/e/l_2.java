// Stand-in for a Polyline delegate (shrunk c.e.a.b.f.e.l_2): the line's points.
package c.e.a.b.f.e;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    public final c.e.a.b.h.g.g_2 options;
    public final List<LatLng> points = new ArrayList<>();
    private final c.e.a.b.h.b_2 map;

    public l_2(c.e.a.b.h.b_2 map, c.e.a.b.h.g.g_2 options) {
        this.map = map;
        this.options = options;
    }

    /** setPoints */
    public void a0(List<LatLng> latLngs) throws RemoteException {
        points.clear();
        points.addAll(latLngs);
        map.invalidate();
    }
}
