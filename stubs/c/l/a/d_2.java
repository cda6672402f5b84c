// Stand-in for the connectivity monitor's receiver (shrunk c.l.a.d_2): on the platform's
// connectivity broadcast, reads whether a network is connected and tells the monitor.
package c.l.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;

public class d_2 extends BroadcastReceiver {

    /** the monitor */
    public WeakReference<b_2> a;

    @Override
    public void onReceive(Context context, Intent intent) {
        b_2 monitor = a != null ? a.get() : null;
        if (monitor == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        monitor.b(info != null && info.isConnected());
    }
}
