// Stand-in for GoogleMap (shrunk c.e.a.b.h.b_2). The map renderer is not rebuilt: the map keeps
// its markers, polylines, camera and listeners, and its view draws the markers as their icons
// about the camera target.
package c.e.a.b.h;

import android.view.View;

import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class b_2 implements app.maps.MapMarkerCollection {

    /** OnMapClickListener */
    public interface b_3 {
        void onMapClick(LatLng point);
    }

    /** OnCameraIdleListener */
    public interface a_2 {
        void onCameraIdle();
    }

    /** OnMarkerClickListener */
    public interface c_2 {
        boolean onMarkerClick(Marker marker);
    }

    /** the map's delegate */
    public final IGoogleMapDelegate a = new IGoogleMapDelegate(this);

    public final List<Marker> markers = new ArrayList<>();
    public final List<c.e.a.b.f.e.l_2> polylines = new ArrayList<>();
    public c.e.a.b.h.c_2 camera = new c.e.a.b.h.c_2(new LatLng(0, 0), 2);
    public boolean myLocationEnabled;
    public boolean myLocationButtonEnabled;
    public b_3 mapClickListener;
    public a_2 cameraIdleListener;
    public c_2 markerClickListener;
    public View view;

    /** setMyLocationEnabled */
    public void g(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** addMarker */
    public Marker a(c.e.a.b.h.g.e_2 options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    /** moveCamera */
    public void b(c.e.a.b.h.a_2 update) {
        camera = update.a;
        invalidate();
        if (cameraIdleListener != null && view != null) {
            view.post(() -> cameraIdleListener.onCameraIdle());
        }
    }

    /** clear */
    public void c() {
        markers.clear();
        polylines.clear();
        invalidate();
    }

    /** getCameraPosition */
    public c.e.a.b.h.c_2 d() {
        return camera;
    }

    /** getMaxZoomLevel */
    public float e() {
        return 21f;
    }

    /** getMinZoomLevel */
    public float f() {
        return 2f;
    }

    public Marker addMarker(MarkerOptions options) {
        return a(options);
    }

    @Override
    public Marker addMarker(app.maps.model.MarkerSpec spec) {
        c.e.a.b.h.g.e_2 options = new c.e.a.b.h.g.e_2();
        options.k(spec.position);
        options.e = spec.icon;
        options.c_4 = spec.title;
        options.d = spec.snippet;
        return a(options);
    }

    /** A tap on the map: a marker under it gets the marker listener, else the map listener. */
    public void tap(LatLng point, Marker marker) {
        if (marker != null && markerClickListener != null) {
            markerClickListener.onMarkerClick(marker);
        } else if (marker == null && mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    public void invalidate() {
        if (view != null) {
            view.invalidate();
        }
    }
}
