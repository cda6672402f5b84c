// Stand-in for androidx.lifecycle.Observer (shrunk b.p.p).
package b.p;

public interface p<T> {
    /** onChanged */
    void a(T value);
}
