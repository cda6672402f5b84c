// Stand-in for the Play services Api.ClientKey (shrunk c.e.a.b.c.k.a_2.g_2).
package c.e.a.b.c.k.a_2;

public class g_2<C> {
}
