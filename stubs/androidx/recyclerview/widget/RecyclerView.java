// Stand-in for androidx.recyclerview.widget.RecyclerView: a platform LinearLayout that creates and
// binds one row per item through the adapter, and rebuilds its rows once for the change notices
// that the adapter sends before the main thread's next pass, as a real RecyclerView lays out once.
// Adapters written against the shrunk names (e_2: a(), e(), d()) and the full names (Adapter:
// getItemCount(), onCreateViewHolder(), onBindViewHolder()) both work.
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

    /** ViewHolder (shrunk a0): the row's view and its adapter position. */
    public static class a0 {
        public final View itemView;
        int position = -1;

        public a0(View itemView) {
            this.itemView = itemView;
        }

        /** getAdapterPosition */
        public final int e() {
            return position;
        }
    }

    public static class ViewHolder extends a0 {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** AdapterDataObservable: tells the attached views that the data changed. */
    public static class DataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        /** notifyChanged */
        public void b() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.handler.removeCallbacks(view.rebuild);
                view.handler.post(view.rebuild);
            }
        }

        /** notifyItemRangeChanged */
        public void c(int start, int count) {
            b();
        }

        /** notifyItemRangeRemoved */
        public void d(int start, int count) {
            b();
        }
    }

    /** Adapter (shrunk e_2). */
    public abstract static class e_2<VH extends a0> {
        public final DataObservable b_4 = new DataObservable();

        /** getItemCount */
        public abstract int a();

        /** onCreateViewHolder */
        public abstract VH e(ViewGroup parent, int viewType);

        /** onBindViewHolder */
        public abstract void d(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            b_4.b();
        }
    }

    /** Adapter under its full member names. */
    public abstract static class Adapter<VH extends ViewHolder> extends e_2<VH> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        @Override
        public final int a() {
            return getItemCount();
        }

        @Override
        public final VH e(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @Override
        public final void d(VH holder, int position) {
            onBindViewHolder(holder, position);
        }
    }

    /** LayoutManager: the direction of the rows and how many go side by side. */
    public abstract static class LayoutManager {
        int orientation = VERTICAL;
        int spanCount = 1;
    }

    private e_2 adapter;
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
    public void setAdapter(e_2 adapter) {
        if (this.adapter != null) {
            this.adapter.b_4.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.b_4.views.add(this);
        }
        rebuild();
    }

    /** Rows are not recycled here, so there is no cache to size. */
    public void setItemViewCacheSize(int size) {
    }

    /** exceptionLabel */
    public String A() {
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
        for (int position = 0; position < adapter.a(); position++) {
            ViewGroup parent = this;
            if (span > 1) {
                if (position % span == 0) {
                    row = new LinearLayout(getContext());
                    addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                parent = row;
            }
            a0 holder = adapter.e(parent, adapter.getItemViewType(position));
            holder.position = position;
            adapter.d(holder, position);
            if (span > 1) {
                parent.addView(holder.itemView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            } else {
                parent.addView(holder.itemView);
            }
        }
    }
}
