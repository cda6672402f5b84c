// Stand-in: b.m.b.e_2 is FragmentActivity under its other shrunk name.
package b.m.b;

public class e_2 extends FragmentActivity {
}
