package c.f.a.viewmodels;

import b.p.o;
import b.p.u;

/**
 * Holds five Boolean holders, each written by its own GetCallback in this package.
 */
public class StatusViewModel extends u {
    public final o<Boolean> visitOpen = new o<>();

    public final o<Boolean> visitFlag = new o<>();

    public final o<Boolean> visitState = new o<>();

    public final o<Boolean> openVisitFlag = new o<>();

    public final o<Boolean> activeFlag = new o<>();
}
