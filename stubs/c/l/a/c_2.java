// Stand-in for the connectivity monitor's listener (shrunk c.l.a.c_2).
package c.l.a;

public interface c_2 {
    /** onInternetConnectivityChanged */
    void u(boolean isConnected);
}
