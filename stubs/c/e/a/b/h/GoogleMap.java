// Stand-in: GoogleMap under its kept name.
package c.e.a.b.h;

public class GoogleMap extends b_2 {
}
