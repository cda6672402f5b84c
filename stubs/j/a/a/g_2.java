// Stand-in for a shrunk Kotlin helper (j.a.a.g_2): capitalize and the parameter null check.
package j.a.a;

public class g_2 {

    /** capitalize: the first letter in upper case. */
    public static String a(String text) {
        if (text == null || text.isEmpty() || !Character.isLowerCase(text.charAt(0))) {
            return text;
        }
        return Character.toTitleCase(text.charAt(0)) + text.substring(1);
    }

    /** checkNotNullParameter */
    public static void l(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
