package c.f.a.viewmodels;

import b.p.o;
import b.p.u;

/**
 * Holds six integer counts. The callbacks here fill totalCount, pendingCount and visitCount.
 */
public class VisitCountsViewModel extends u {
    public final o<Integer> totalCount = new o<>();
    public final o<Integer> pendingCount = new o<>();
    public final o<Integer> visitCount = new o<>();
    public final o<Integer> closedCount = new o<>();
    public final o<Integer> openCount = new o<>();
    public final o<Integer> recordCount = new o<>();
}
