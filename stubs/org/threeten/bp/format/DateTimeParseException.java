// Stand-in for ThreeTenBP's DateTimeParseException.
package org.threeten.bp.format;

public class DateTimeParseException extends RuntimeException {
    /**
     * These are public fields here, unlike ThreeTenBP, which offers getParsedString and
     * getErrorIndex.
     */
    public final CharSequence text;
    public final int errorIndex;

    public DateTimeParseException(String message, CharSequence text, int errorIndex, Throwable cause) {
        super(message, cause);
        this.text = text;
        this.errorIndex = errorIndex;
    }
}
