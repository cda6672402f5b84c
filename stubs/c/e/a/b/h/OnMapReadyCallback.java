// Stand-in: OnMapReadyCallback under its kept name.
package c.e.a.b.h;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
