// Stand-in for the nachos ChipSpan: a chip with its text, icon and data.
package com.hootsuite.nachos.chip;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ChipSpan implements Chip {
    public final CharSequence text;
    public final Drawable icon;
    public final Object data;
    /** show icon */
    public boolean showIcon;
    /** icon background colour */
    public int iconBackgroundColor;

    public ChipSpan(Context context, CharSequence text, Drawable icon, Object data) {
        this.text = text;
        this.icon = icon;
        this.data = data;
    }

    @Override
    public CharSequence getText() {
        return text;
    }
}
