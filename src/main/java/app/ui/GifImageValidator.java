/*
 * A Matisse picker filter that rejects GIF images smaller than 320 by 320 pixels or larger than
 * 5242880 bytes, returning a cause with a localized message. Non-GIF items, and GIFs within the
 * limits, pass with null.
 */
package app.ui;

import android.content.Context;
import android.graphics.Point;

import com.mellalix.asesor.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.Iterator;

public class GifImageValidator extends Filter {
    @Override
    public IncapableCause filter(Context context, Item item) {
        // Checks the item's content type against each type in GifMimeTypes, stopping at the first
        // match.
        Iterator<MimeType> it = new GifMimeTypes(this).iterator();
        boolean isGif = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (it.next().checkType(context.getContentResolver(), item.uri)) {
                isGif = true;
                break;
            }
        }
        if (!isGif) {
            return null;
        }
        Point point = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.uri);
        // Both sides must be at least 320 and the size at most 5242880 bytes; for example, a 400
        // by 300 GIF fails on its height.
        if (point.x >= 320 && point.y >= 320 && item.size <= 5242880) {
            return null;
        }
        // The message is filled with the minimum side, 320, and the size limit converted to
        // megabytes.
        return new IncapableCause(1, context.getString(R.string.error_gif, new Object[]{Integer.valueOf(320), String.valueOf(PhotoMetadataUtils.getSizeInMB(5242880))}));
    }

    public GifImageValidator(int minWidth, int minHeight, int maxSize) {
    }
}
