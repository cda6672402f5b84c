package app.ui;

import com.mellalix.asesor.VisitasDetalle;

/**
 * Takes the visits detail screen but keeps no reference to it.
 */
public class VisitsDetailHolder implements omari.hamza.storyview.callback.StoryClickListeners {

    public VisitsDetailHolder(VisitasDetalle visitasDetalle) {
    }
}
