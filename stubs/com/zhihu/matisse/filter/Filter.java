// Stand-in for Matisse's Filter: refuses an item with a cause, or null.
package com.zhihu.matisse.filter;

import android.content.Context;

public abstract class Filter {
    public abstract com.zhihu.matisse.internal.entity.IncapableCause filter(Context context, com.zhihu.matisse.internal.entity.Item item);
}
