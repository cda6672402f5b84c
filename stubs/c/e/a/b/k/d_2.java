// Stand-in for the Play services tasks' OnCompleteListener (shrunk c.e.a.b.k.d_2).
package c.e.a.b.k;

public interface d_2 {
    /** onComplete */
    void a(h_2 task);
}
