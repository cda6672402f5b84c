// Stand-in for Firebase's LibraryVersion base (shrunk c.e.b.q.e_2): a library name and version.
package c.e.b.q;

public abstract class e_2 {
    /** library name */
    public abstract String a();

    /** version */
    public abstract String b();
}
