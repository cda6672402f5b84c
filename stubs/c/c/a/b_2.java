// Stand-in for Glide (shrunk c.c.a.b_2): image requests for the app's views.
package c.c.a;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class b_2 {

    /** the request manager retriever */
    public final RequestManagerRetriever g;

    private b_2(Context context) {
        g = new RequestManagerRetriever();
    }

    /** Glide.with(Context) */
    public static com.bumptech.glide.RequestManager e(Context context) {
        return new com.bumptech.glide.RequestManager(context);
    }

    /** Glide.get */
    public static b_2 b(Context context) {
        return new b_2(context);
    }
}
