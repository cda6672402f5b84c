// Stand-in for the material FloatingActionButton: a round image button.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colors are fixed here, while the material button follows the theme.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFFFFFFFF);
        circle.setStroke(3, 0xFF9E9E9E);
        setBackground(circle);
        setScaleType(ScaleType.CENTER_INSIDE);
    }
}
