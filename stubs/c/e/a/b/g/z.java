// Stand-in for a location client's static remote call (shrunk c.e.a.b.g.z): flushLocations.
package c.e.a.b.g;

import java.util.function.Consumer;

public class z {
    public static final Consumer<a_2> a = a_2::flushLocations;
}
