// Stand-in for Matisse's SelectionSpec: the one picker configuration that
// the app fills before starting MatisseActivity.
package com.zhihu.matisse.internal.entity;

import java.util.List;
import java.util.Set;

public class SelectionSpec {

    public static class InstanceHolder {
        public static final SelectionSpec INSTANCE = new SelectionSpec();
    }

    /** mime types */
    public Set<com.zhihu.matisse.MimeType> mimeTypeSet;
    /** media type exclusive */
    public boolean mediaTypeExclusive;
    /** theme */
    public int themeId;
    public int orientation;
    public boolean countable;
    /** max selectable */
    public int maxSelectable = 1;
    public List<com.zhihu.matisse.filter.Filter> filters;
    public boolean capture;
    /** capture strategy */
    public CaptureStrategy captureStrategy;
    /** span count */
    public int spanCount;
    /** grid expected size */
    public int gridExpectedSize;
    /** thumbnail scale */
    public float thumbnailScale;
    /** image engine */
    public com.zhihu.matisse.engine.impl.GlideEngine imageEngine;
    /** has inited */
    public boolean hasInited;
    /** selected listener */
    public com.zhihu.matisse.listener.OnSelectedListener onSelectedListener;
    /** original max size */
    public int originalMaxSize;
    /** show preview */
    public boolean showPreview;
}
