// Stand-in for the calendar view's DayViewFacade: how a decorated day looks.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.LinkedList;

public class DayViewFacade {

    /** Span: a text style for the day's label. */
    public static class Span {
        public final Object span;

        public Span(Object span) {
            this.span = span;
        }
    }

    public boolean isDecorated;
    /** selection drawable */
    public Drawable selectionDrawable;
    public final LinkedList<Span> spans = new LinkedList<>();
}
