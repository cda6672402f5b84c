// Stand-in for Matisse's IncapableCause (shrunk c.n.a.e.a.c_2): why an item can't be picked.
package c.n.a.e.a;

public class c_2 {
    public final int form;
    public final String message;

    public c_2(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
