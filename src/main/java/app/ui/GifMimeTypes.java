package app.ui;

import java.util.HashSet;

/**
 * The set holds only GIF, so the validator checks only that type.
 */
public class GifMimeTypes extends HashSet<com.zhihu.matisse.MimeType> {
    public GifMimeTypes(GifImageValidator gifImageValidator) {
        add(com.zhihu.matisse.MimeType.GIF);
    }
}
