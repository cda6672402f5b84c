// Stand-in for ThreeTenBP's DateTimeBuilder: the fields a text was parsed into.
package org.threeten.bp.format;

import java.time.temporal.TemporalAccessor;

public final class DateTimeBuilder {
    public final TemporalAccessor parsed;

    DateTimeBuilder(TemporalAccessor parsed) {
        this.parsed = parsed;
    }

    /** resolve: java.time resolves while parsing. */
    public DateTimeBuilder resolve(Object resolverStyle, Object resolverFields) {
        return this;
    }
}
