// Stand-in: MarkerOptions as MarkerLoadCallback names it.
package app.maps.model;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class MarkerSpec {
    public BitmapDescriptor icon;
    public String title;
    public String snippet;
    public LatLng position;

    public void setPosition(LatLng latLng) {
        position = latLng;
    }
}
