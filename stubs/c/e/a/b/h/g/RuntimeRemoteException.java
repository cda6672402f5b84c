// Stand-in: RuntimeRemoteException under its kept name.
package c.e.a.b.h.g;

import android.os.RemoteException;

public class RuntimeRemoteException extends h_2 {
    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
