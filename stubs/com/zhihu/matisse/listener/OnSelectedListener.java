// Stand-in for Matisse's OnSelectedListener.
package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<Uri> uris, List<String> paths);
}
