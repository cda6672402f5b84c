// Stand-in for ThreeTenBP's DateTimeParseException (shrunk k.a.a.q.e_2).
package k.a.a.q;

public class e_2 extends RuntimeException {
    public final CharSequence text;
    public final int errorIndex;

    public e_2(String message, CharSequence text, int errorIndex, Throwable cause) {
        super(message, cause);
        this.text = text;
        this.errorIndex = errorIndex;
    }
}
