/*
 * A set holding only the GIF MIME type, which GifImageValidator iterates to spot GIF items.
 */
package app.ui;

import java.util.HashSet;
import com.zhihu.matisse.MimeType;

public class GifMimeTypes extends HashSet<MimeType> {
    public GifMimeTypes(GifImageValidator gifImageValidator) {
        add(MimeType.GIF);
    }
}
