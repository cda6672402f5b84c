// Stand-in for androidx.navigation.NavDeepLinkRequest.
package androidx.navigation;

import android.content.Intent;

public class NavDeepLinkRequest {

    public final Intent intent;

    public NavDeepLinkRequest(Intent intent) {
        this.intent = intent;
    }
}
