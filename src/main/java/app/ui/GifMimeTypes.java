package app.ui;

import java.util.HashSet;

/**
 * The set holds only GIF, so the validator checks only that type.
 */
public class GifMimeTypes extends HashSet<c.n.a.a_2> {
    public GifMimeTypes(GifImageValidator gifImageValidator) {
        add(c.n.a.a_2.GIF);
    }
}
