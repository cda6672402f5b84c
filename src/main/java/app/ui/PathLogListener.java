/*
 * Logs the file paths chosen in the Matisse picker at error level; the shared instance holds no
 * state.
 */
package app.ui;

import android.util.Log;

import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.List;

public final class PathLogListener implements OnSelectedListener {
    public static final PathLogListener instance = new PathLogListener();

    @Override
    public final void onSelected(List list, List pathList) {
        Log.e("onSelected", "onSelected: pathList=" + pathList);
    }
}
