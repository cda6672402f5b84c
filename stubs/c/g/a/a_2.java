// Stand-in for the nachos ChipConfiguration (shrunk c.g.a.a_2): how a chip is drawn.
package c.g.a;

public class a_2 {
}
