// Stand-in for the Play services TaskApiCall (shrunk c.e.a.b.c.k.l.m): a call to run against a
// location client.
package c.e.a.b.c.k.l;

import java.util.function.Consumer;

public class m {

    private final Consumer<c.e.a.b.g.a_2> call;

    m(Consumer<c.e.a.b.g.a_2> call) {
        this.call = call;
    }

    public void run(c.e.a.b.g.a_2 client) {
        call.accept(client);
    }

    /** TaskApiCall.Builder */
    public static class a_2<A, R> {
        /** the remote call */
        public Consumer<c.e.a.b.g.a_2> a;

        public a_2(Object unused) {
        }

        /** build */
        public m a() {
            return new m(a);
        }
    }
}
