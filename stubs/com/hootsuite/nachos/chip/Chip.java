// Stand-in for the nachos Chip: one value of the chip field.
package com.hootsuite.nachos.chip;

public interface Chip {
    CharSequence getText();
}
