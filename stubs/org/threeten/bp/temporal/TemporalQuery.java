// Stand-in for ThreeTenBP's TemporalQuery.
package org.threeten.bp.temporal;

public interface TemporalQuery<R> {
    R queryFrom(org.threeten.bp.format.DateTimeBuilder parsed);
}
