// Stand-in for MarkerOptions (shrunk c.e.a.b.h.g.e_2).
package c.e.a.b.h.g;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class e_2 {
    public LatLng position;
    /** title */
    public String c_4;
    /** snippet */
    public String d;
    /** icon */
    public BitmapDescriptor e;
    /** draggable */
    public boolean h;

    /** position */
    public e_2 k(LatLng latLng) {
        position = latLng;
        return this;
    }
}
