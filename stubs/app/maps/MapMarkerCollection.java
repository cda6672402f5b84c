// Stand-in: the Google map (c.e.a.b.h.b_2) as MarkerLoadCallback names it.
package app.maps;

import com.google.android.gms.maps.model.Marker;

import app.maps.model.MarkerSpec;

public interface MapMarkerCollection {
    Marker addMarker(MarkerSpec spec);
}
