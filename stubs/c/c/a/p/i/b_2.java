// Stand-in for Glide's Transition (shrunk c.c.a.p.i.b_2).
package c.c.a.p.i;

public interface b_2 {
}
