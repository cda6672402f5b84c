// Stand-in for ThreeTenBP's TemporalQuery.
package org.threeten.bp.temporal;

import org.threeten.bp.format.DateTimeBuilder;

public interface TemporalQuery<R> {
    /**
     * ThreeTenBP's queryFrom takes a TemporalAccessor, not a DateTimeBuilder.
     */
    R queryFrom(DateTimeBuilder parsed);
}
