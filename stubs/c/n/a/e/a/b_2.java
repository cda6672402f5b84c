// Stand-in for Matisse's CaptureStrategy (shrunk c.n.a.e.a.b_2).
package c.n.a.e.a;

public class b_2 {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public b_2(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
