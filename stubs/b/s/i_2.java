// Stand-in for androidx.navigation.NavDeepLinkRequest (shrunk b.s.i_2).
package b.s;

import android.content.Intent;

public class i_2 {

    public final Intent intent;

    public i_2(Intent intent) {
        this.intent = intent;
    }
}
