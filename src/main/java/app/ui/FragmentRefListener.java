package app.ui;

import com.mellalix.asesor.RegistroActivityFragment;

import c.e.a.b.h.b_2;

/**
 * Holds the fragment it was created with and declares no methods of its own.
 */
public final class FragmentRefListener implements b_2.c_2 {

    public final RegistroActivityFragment fragment;

    public FragmentRefListener(RegistroActivityFragment fragment) {
        this.fragment = fragment;
    }
}
