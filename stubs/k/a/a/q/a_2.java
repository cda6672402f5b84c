// Stand-in for ThreeTenBP's DateTimeBuilder (shrunk k.a.a.q.a_2): the fields a text was parsed into.
package k.a.a.q;

import java.time.temporal.TemporalAccessor;

public final class a_2 {
    public final TemporalAccessor parsed;

    a_2(TemporalAccessor parsed) {
        this.parsed = parsed;
    }

    /** resolve: java.time resolves while parsing. */
    public a_2 s(Object resolverStyle, Object resolverFields) {
        return this;
    }
}
