// Stand-in: BitmapDescriptorFactory as MarkerLoadCallback names it.
package app.maps.icons;

import com.google.android.gms.maps.model.BitmapDescriptor;

public class IconFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return c.e.a.b.b.a_2.y(resourceId);
    }
}
