package c.f.a.viewmodels;

import b.p.o;
import b.p.u;

/**
 * Holds a single Boolean, openVisit, created with the view model.
 */
public class OpenVisitViewModel extends u {
    public final o<Boolean> openVisit = new o<>();
    public final o<Boolean> signatureSaved = new o<>();
}
