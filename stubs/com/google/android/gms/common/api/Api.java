// Stand-in for Api: the key of a services client type.
package com.google.android.gms.common.api;

public class Api {

    public static class ClientKey<C> {
    }
}
