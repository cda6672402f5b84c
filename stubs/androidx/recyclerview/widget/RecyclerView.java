// Stand-in for androidx.recyclerview.widget.RecyclerView: a platform LinearLayout that creates and
// binds one row per item through the adapter, and rebuilds its rows once for the change notices
// that the adapter sends before the main thread's next pass, as a real RecyclerView lays out once.
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    /** The row's view and its adapter position. */
    public static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** AdapterDataObservable: tells the attached views that the data changed. */
    public static class DataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        public void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.handler.removeCallbacks(view.rebuild);
                view.handler.post(view.rebuild);
            }
        }

        /**
         * Every row is rebuilt, not only the range; AndroidX rebinds just the changed items.
         */
        public void notifyItemRangeChanged(int start, int count) {
            notifyChanged();
        }

        public void notifyItemRangeRemoved(int start, int count) {
            notifyChanged();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final DataObservable observable = new DataObservable();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }
    }

    /** LayoutManager: the direction of the rows and how many go side by side. */
    public abstract static class LayoutManager {
        int orientation = VERTICAL;
        int spanCount = 1;
    }

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable rebuild = this::rebuild;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observable.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observable.views.add(this);
        }
        rebuild();
    }

    /** Rows are not recycled here, so there is no cache to size. */
    public void setItemViewCacheSize(int size) {
    }

    public String exceptionLabel() {
        return " " + super.toString() + ", adapter:" + adapter + ", layout:" + layoutManager + ", context:" + getContext();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int span = layoutManager == null ? 1 : Math.max(1, layoutManager.spanCount);
        setOrientation(span > 1 || layoutManager == null ? VERTICAL : layoutManager.orientation);
        LinearLayout row = null;
        // A view is created and bound for every item at once, while AndroidX creates only the rows
        // that are shown and reuses them.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewGroup parent = this;
            if (span > 1) {
                // Items fill rows of span columns in order, each row as tall as its tallest item;
                // AndroidX's staggered grid puts each item in its shortest column.
                if (position % span == 0) {
                    row = new LinearLayout(getContext());
                    addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                parent = row;
            }
            ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            if (span > 1) {
                parent.addView(holder.itemView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            } else {
                parent.addView(holder.itemView);
            }
        }
    }
}
