// Stand-in: androidx.lifecycle.Observer under the name some observers are written against.
package support.lifecycle;

public interface ValueObserver<T> extends b.p.p<T> {
    void onChanged(T value);

    @Override
    default void a(T value) {
        onChanged(value);
    }
}
