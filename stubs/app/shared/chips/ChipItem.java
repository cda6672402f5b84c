// Stand-in for the chip of the nachos chip field (com.hootsuite.nachos.chip.Chip), under the name
// that RegisterChipTouchListener gives it: one value shown as a chip.
package app.shared.chips;

public class ChipItem implements c.g.a.d.a_2 {

    private final CharSequence text;
    public ChipItem(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }

    @Override
    public CharSequence a() {
        return text;
    }
}
