// Stand-in for com.google.android.gms.common.api.Api: the key of a services client type.
package com.google.android.gms.common.api;

public class Api {

    public static class ClientKey<C> {
    }
}
