// Stand-in for the permission helper's result callback (shrunk c.k.a.c_2).
package c.k.a;

public interface c_2 {
    /** permanently denied: the user ticked "don't ask again" */
    void a();

    /** granted */
    void b();

    /** denied */
    void c();
}
