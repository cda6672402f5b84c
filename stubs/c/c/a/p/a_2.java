// Stand-in for Glide's BaseRequestOptions (shrunk c.c.a.p.a_2).
package c.c.a.p;

public class a_2 {

    /** transform(downsampleStrategy, transformation): images are decoded whole here. */
    public a_2 q(c.c.a.l.w.c.m downsample, c.c.a.l.w.c.k_2 transformation) {
        return this;
    }
}
