// Stand-in for the location callback base (shrunk c.e.a.b.g.b_2).
package c.e.a.b.g;

import com.google.android.gms.location.LocationResult;

public abstract class b_2 {
    /** onLocationResult */
    public void a(LocationResult result) {
    }
}
