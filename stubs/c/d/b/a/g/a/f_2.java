// Stand-in for MPAndroidChart's IPieDataSet (shrunk c.d.b.a.g.a.f_2).
package c.d.b.a.g.a;

public interface f_2 {
}
