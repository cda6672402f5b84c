package c.f.a.viewmodels;

import b.p.o;
import b.p.u;

import c.f.a.models.RecordItem;
import c.f.a.models.VisitItem;

import java.util.List;

public class VisitsViewModel extends u {
    public final o<List<VisitItem>> visits = new o<>();

    /**
     * Unlike visits, records is not final, so a caller can replace it.
     */
    public o<List<RecordItem>> records = new o<>();

    public VisitsViewModel() {
        // Created but never stored.
        new o<>();
    }
}
