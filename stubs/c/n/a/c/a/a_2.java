// Stand-in for Matisse's GlideEngine (shrunk c.n.a.c.a.a_2): the picker's image loader.
package c.n.a.c.a;

public class a_2 {
}
