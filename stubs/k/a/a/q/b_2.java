// Stand-in for ThreeTenBP's DateTimeFormatter (shrunk k.a.a.q.b_2), handed on to java.time.
package k.a.a.q;

import java.text.ParsePosition;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public final class b_2 {

    private final DateTimeFormatter formatter;
    /** resolver style */
    public final Object d;
    /** resolver fields */
    public final Object e;

    private b_2(DateTimeFormatter formatter) {
        this.formatter = formatter;
        d = formatter.getResolverStyle();
        e = formatter.getResolverFields();
    }

    /** ofPattern */
    public static b_2 b(String pattern) {
        return new b_2(DateTimeFormatter.ofPattern(pattern));
    }

    /** parseToBuilder */
    public a_2 c(CharSequence text, ParsePosition position) {
        try {
            return new a_2(formatter.parse(text));
        } catch (DateTimeParseException ex) {
            throw new e_2(ex.getMessage(), text, ex.getErrorIndex(), ex);
        }
    }
}
