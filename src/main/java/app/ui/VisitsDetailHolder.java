package app.ui;

import com.mellalix.asesor.VisitasDetalle;

/**
 * Takes the visits detail screen but keeps no reference to it.
 */
public class VisitsDetailHolder implements j.a.a.k.c_2 {

    public VisitsDetailHolder(VisitasDetalle visitasDetalle) {
    }
}
