// Stand-in for the navigation library's Openable (shrunk b.j.b.e_2): a layout that can open.
package b.j.b;

public interface e_2 {
    /** open */
    void a();
}
