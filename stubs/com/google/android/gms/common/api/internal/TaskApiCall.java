// Stand-in for the Play services TaskApiCall: a call to run against a
// location client.
package com.google.android.gms.common.api.internal;

import java.util.function.Consumer;
import com.google.android.gms.location.FusedLocationProviderClient;

public class TaskApiCall {

    private final Consumer<FusedLocationProviderClient> call;

    TaskApiCall(Consumer<FusedLocationProviderClient> call) {
        this.call = call;
    }

    public void run(FusedLocationProviderClient client) {
        call.accept(client);
    }

    /** TaskApiCall.Builder */
    public static class Builder<A, R> {
        /** the remote call */
        public Consumer<FusedLocationProviderClient> remoteCall;

        public Builder(Object unused) {
        }

        public TaskApiCall build() {
            // Nothing checks that remoteCall was set, unlike Play services, whose build() rejects
            // a missing call; here a null call fails only when run.
            return new TaskApiCall(remoteCall);
        }
    }
}
