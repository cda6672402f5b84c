// Stand-in for the permission helper's result callback (shrunk c.k.a.c_2).
package c.k.a;

import android.content.pm.PackageManager;

import java.util.function.Predicate;

public interface c_2 {
    /** permanently denied: the user ticked "don't ask again" */
    void a();

    /** granted */
    void b();

    /** denied */
    void c();

    /** Hands a permission answer to the callback: all granted, or denied with or without rationale. */
    static void answer(c_2 callback, String[] permissions, int[] grantResults, Predicate<String> showRationale) {
        boolean granted = grantResults.length > 0;
        boolean forever = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                forever |= !showRationale.test(permissions[i]);
            }
        }
        if (granted) {
            callback.b();
        } else if (forever) {
            callback.a();
        } else {
            callback.c();
        }
    }
}
