// Stand-in for a Glide bitmap transformation (shrunk c.c.a.l.w.c.k_2).
package c.c.a.l.w.c;

public class k_2 {
}
