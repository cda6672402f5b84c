// Stand-in for Marker (shrunk c.e.a.b.h.g.d_2): a marker kept by the map.
package c.e.a.b.h.g;

import com.google.android.gms.maps.internal.IMarkerDelegate;
import com.google.android.gms.maps.model.LatLng;

public class d_2 {
    /** the marker's delegate */
    public final IMarkerDelegate a = new IMarkerDelegate(this);
    public final c.e.a.b.h.b_2 map;
    public final e_2 options;
    public boolean infoWindowShown;

    public d_2(c.e.a.b.h.b_2 map, e_2 options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    /** getPosition, in the shrunk LatLng form */
    public j_2 a() {
        return options.position == null ? null : new j_2(options.position.latitude, options.position.longitude);
    }

    /** getSnippet */
    public String b() {
        return options.d;
    }
}
