// Stand-in for CameraPosition (shrunk c.e.a.b.h.c_2): target and zoom.
package c.e.a.b.h;

import com.google.android.gms.maps.model.LatLng;

public class c_2 {
    public final LatLng target;
    /** zoom */
    public final float c_4;

    public c_2(LatLng target, float zoom) {
        this.target = target;
        c_4 = zoom;
    }
}
