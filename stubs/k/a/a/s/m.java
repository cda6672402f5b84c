// Stand-in for ThreeTenBP's TemporalQuery (shrunk k.a.a.s.m).
package k.a.a.s;

public interface m<R> {
    R a(k.a.a.q.a_2 parsed);
}
