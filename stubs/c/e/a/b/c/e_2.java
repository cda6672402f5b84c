// Stand-in for GoogleApiAvailabilityLight (shrunk c.e.a.b.c.e_2): the services version wanted.
package c.e.a.b.c;

public class e_2 {
    public static final int a = 12451000;
}
