// Stand-in for ThreeTenBP's org.threeten.bp.format.DateTimeFormatter, handed on to java.time.
package org.threeten.bp.format;

import java.text.ParsePosition;

public final class DateTimeFormatter {

    private final java.time.format.DateTimeFormatter formatter;
    public final Object resolverStyle;
    public final Object resolverFields;

    private DateTimeFormatter(java.time.format.DateTimeFormatter formatter) {
        this.formatter = formatter;
        resolverStyle = formatter.getResolverStyle();
        resolverFields = formatter.getResolverFields();
    }

    public static DateTimeFormatter ofPattern(String pattern) {
        return new DateTimeFormatter(java.time.format.DateTimeFormatter.ofPattern(pattern));
    }

    /**
     * The position is ignored: the whole text is parsed from its start, and the index is never
     * moved, unlike ThreeTenBP.
     */
    public DateTimeBuilder parseToBuilder(CharSequence text, ParsePosition position) {
        try {
            return new DateTimeBuilder(formatter.parse(text));
        } catch (java.time.format.DateTimeParseException ex) {
            throw new DateTimeParseException(ex.getMessage(), text, ex.getErrorIndex(), ex);
        }
    }
}
