// Stand-in for the nachos SpanChipTokenizer: turns values into chips with
// its creator.
package com.hootsuite.nachos.tokenizer;

import android.content.Context;

import com.hootsuite.nachos.ChipConfiguration;
import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.chip.ChipSpanChipCreator;

public class SpanChipTokenizer<C extends Chip> {

    private final Context context;
    private final ChipSpanChipCreator creator;

    public SpanChipTokenizer(Context context, ChipSpanChipCreator creator, Class<C> chipClass) {
        this.context = context;
        this.creator = creator;
    }

    /** The configured chip for a value. */
    public Chip chip(CharSequence text) {
        Chip chip = creator.createChip(context, text, null);
        creator.configureChip(chip, new ChipConfiguration());
        return chip;
    }
}
