package app.ui;

import android.content.Context;
import android.graphics.Point;

import com.mellalix.asesor.R;

import java.util.Iterator;

/**
 * Rejects GIFs whose sides are under 320 or that exceed 5242880 (5 × 1024 × 1024). Null means
 * accepted.
 */
public class GifImageValidator extends c.n.a.d.a_2 {
    @Override
    public c.n.a.e.a.c_2 a(Context context, c.n.a.e.a.d_2 item) {
        Iterator<c.n.a.a_2> it = new GifMimeTypes(this).iterator();
        boolean isGif = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (it.next().b(context.getContentResolver(), item.d)) {
                isGif = true;
                break;
            }
        }
        // Non-GIF items always pass this validator.
        if (!isGif) {
            return null;
        }
        Point point = c.n.a.e.e.b_2.a(context.getContentResolver(), item.d);
        // Both sides must be at least 320, so a 320×319 image fails.
        if (point.x >= 320 && point.y >= 320 && item.e <= 5242880) {
            return null;
        }
        return new c.n.a.e.a.c_2(1, context.getString(R.string.error_gif, new Object[]{Integer.valueOf(320), String.valueOf(c.n.a.e.e.b_2.c(5242880))}));
    }

    public GifImageValidator(int minWidth, int minHeight, int maxSize) {
    }
}
