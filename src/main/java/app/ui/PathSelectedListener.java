/*
 * A Matisse selection listener that only logs the selected file paths, at error level, under the
 * "onSelected" tag; the URI list is not used.
 */
package app.ui;

import android.util.Log;

import java.util.List;
import com.zhihu.matisse.listener.OnSelectedListener;

public final class PathSelectedListener implements OnSelectedListener {
    public static final PathSelectedListener INSTANCE = new PathSelectedListener();

    @Override
    public final void onSelected(List uriList, List pathList) {
        StringBuilder sb = new StringBuilder();
        sb.append("onSelected: pathList=");
        sb.append(pathList);
        Log.e("onSelected", sb.toString());
    }
}
