// Stand-in for RuntimeRemoteException (shrunk c.e.a.b.h.g.h_2).
package c.e.a.b.h.g;

import android.os.RemoteException;

public class h_2 extends RuntimeException {
    public h_2(RemoteException cause) {
        super(cause);
    }
}
