// Stand-in for androidx.lifecycle.ViewModel (shrunk b.p.u).
package b.p;

public abstract class u {
}
