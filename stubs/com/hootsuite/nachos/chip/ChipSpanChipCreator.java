// Stand-in for the nachos ChipSpanChipCreator: makes the chip for a value
// and configures it.
package com.hootsuite.nachos.chip;

import android.content.Context;
import com.hootsuite.nachos.ChipConfiguration;

public class ChipSpanChipCreator {

    public Chip createChip(Context context, CharSequence text, Object data) {
        return createChipSpan(context, text, data);
    }

    /** createChip as a ChipSpan */
    public ChipSpan createChipSpan(Context context, CharSequence text, Object data) {
        return new ChipSpan(context, text, null, data);
    }

    /**
     * The ChipSpan overload does nothing, where nachos applies the configuration to the chip.
     */
    public void configureChip(Chip chip, ChipConfiguration configuration) {
        configureChip((ChipSpan) chip, configuration);
    }

    /** configureChip for a ChipSpan */
    public void configureChip(ChipSpan chip, ChipConfiguration configuration) {
    }
}
