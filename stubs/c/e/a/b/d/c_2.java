// Stand-in for the maps library's LifecycleDelegate (shrunk c.e.a.b.d.c_2).
package c.e.a.b.d;

public interface c_2 {
}
