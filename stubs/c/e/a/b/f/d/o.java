// Stand-in for the location client implementation type (shrunk c.e.a.b.f.d.o).
package c.e.a.b.f.d;

public class o {
}
