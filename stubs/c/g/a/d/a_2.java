// Stand-in for the nachos Chip (shrunk c.g.a.d.a_2): one value of the chip field.
package c.g.a.d;

public interface a_2 {
    /** getText */
    CharSequence a();
}
