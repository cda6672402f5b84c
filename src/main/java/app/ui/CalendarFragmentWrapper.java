package app.ui;

import com.mellalix.asesor.CalendarFragment;

/**
 * Only holds the fragment. It declares no members of its own.
 */
public final class CalendarFragmentWrapper implements c.i.a.o {
    public final CalendarFragment fragment;

    public CalendarFragmentWrapper(CalendarFragment fragment) {
        this.fragment = fragment;
    }

}
