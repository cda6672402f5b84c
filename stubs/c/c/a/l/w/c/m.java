// Stand-in for Glide's DownsampleStrategy (shrunk c.c.a.l.w.c.m).
package c.c.a.l.w.c;

public class m {
    public static final m b = new m();
}
