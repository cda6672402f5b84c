/*
 * Implements StoryClickListeners with no members beyond a constructor, which ignores the
 * VisitasDetalle passed to it.
 */
package app.ui;

import com.mellalix.asesor.VisitasDetalle;
import omari.hamza.storyview.callback.StoryClickListeners;

public class VisitsDetailHolder implements StoryClickListeners {

    public VisitsDetailHolder(VisitasDetalle visitasDetalle) {
    }
}
