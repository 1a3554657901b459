// Stand-in for AndroidX RecyclerView (androidx.recyclerview.widget): a scrolling container holding
// one bound holder per adapter item, laid out as a list or grid by its layout manager, spaced by
// the item decorations' offsets; a drag or scrollBy scrolls it and tells the scroll listeners.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The library binds only the items in view and recycles their holders, but this one keeps a bound
 * holder for every adapter item and lays all of them out. It scrolls by moving the View's own
 * scroll offset, which the library keeps at zero while it offsets the children instead.
 */
public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final State state = new State();
    private final Rect tmp = new Rect();
    private final int touchSlop;
    private int contentSize;
    private float lastX, lastY;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * A null layout manager, which the library accepts, throws here.
     */
    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        layout.recyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
            sync();
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
        invalidate();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    /** One bound holder per item: holders of the same view type are kept and bound again. */
    @SuppressWarnings("unchecked")
    void sync() {
        int count = adapter.getItemCount();
        state.itemCount = count;
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
            removeViewAt(holders.size());
        }
        // Every item is bound again on each call, not only those on screen as in the library, and
        // a holder is replaced only when its item's view type changes.
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.viewType != type) {
                if (holder != null) {
                    holders.remove(i);
                    removeViewAt(i);
                }
                holder = adapter.onCreateViewHolder(this, type);
                holder.viewType = type;
                holders.add(i, holder);
                addView(holder.itemView, i);
            }
            adapter.onBindViewHolder(holder, i);
        }
        requestLayout();
        invalidate();
    }

    private boolean isVertical() {
        // With no layout manager, items are laid out here as a vertical list, whereas the library
        // skips layout altogether.
        return layoutManager == null || layoutManager.orientation == LinearLayoutManager.VERTICAL;
    }

    private int spanCount() {
        // Each item takes exactly one cell here, whereas the library's grid also honours a span
        // size lookup.
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int alongSpec = vertical ? heightSpec : widthSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int span = spanCount();
        int cell = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding) / span;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell,
                MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
        int content = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int line = 0, maxCross = 0;
        for (int i = 0; i < holders.size(); i++) {
            View child = holders.get(i).itemView;
            Rect insets = itemInsets(holders.get(i));
            LayoutParams lp = child.getLayoutParams();
            int crossInset = vertical ? insets.left + insets.right : insets.top + insets.bottom;
            int alongInset = vertical ? insets.top + insets.bottom : insets.left + insets.right;
            int crossDim = vertical ? lp.width : lp.height;
            int alongDim = vertical ? lp.height : lp.width;
            int childCross = getChildMeasureSpec(cellSpec, crossInset, crossDim);
            int childAlong = alongDim == LayoutParams.WRAP_CONTENT
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : getChildMeasureSpec(alongSpec, alongInset, alongDim);
            if (vertical) {
                child.measure(childCross, childAlong);
            } else {
                child.measure(childAlong, childCross);
            }
            if (i % span == 0) {
                content += line;
                line = 0;
            }
            line = Math.max(line, (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + alongInset);
            maxCross = Math.max(maxCross, (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossInset);
        }
        contentSize = content + line;
        int cross = MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED ? maxCross * span + crossPadding
                : MeasureSpec.getSize(crossSpec);
        int along = resolveSize(contentSize, alongSpec);
        setMeasuredDimension(vertical ? cross : along, vertical ? along : cross);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = isVertical();
        int span = spanCount();
        int cell = (vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom()) / span;
        int lineStart = vertical ? getPaddingTop() : getPaddingLeft();
        int line = 0;
        for (int i = 0; i < holders.size(); i++) {
            View child = holders.get(i).itemView;
            Rect insets = holders.get(i).insets;
            if (i % span == 0) {
                lineStart += line;
                line = 0;
            }
            int cross = (vertical ? getPaddingLeft() : getPaddingTop()) + (i % span) * cell;
            int left = vertical ? cross + insets.left : lineStart + insets.left;
            int top = vertical ? lineStart + insets.top : cross + insets.top;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            line = Math.max(line, vertical ? child.getMeasuredHeight() + insets.top + insets.bottom
                    : child.getMeasuredWidth() + insets.left + insets.right);
        }
        int max = maxScroll();
        if (vertical ? getScrollY() > max : getScrollX() > max) {
            super.scrollTo(vertical ? 0 : max, vertical ? max : 0);
        }
    }

    /** The decorations' offsets plus the item's margins. */
    private Rect itemInsets(ViewHolder holder) {
        Rect insets = holder.insets;
        insets.setEmpty();
        for (ItemDecoration decoration : decorations) {
            tmp.setEmpty();
            decoration.getItemOffsets(tmp, holder.itemView, this, state);
            insets.left += tmp.left;
            insets.top += tmp.top;
            insets.right += tmp.right;
            insets.bottom += tmp.bottom;
        }
        MarginLayoutParams lp = (MarginLayoutParams) holder.itemView.getLayoutParams();
        insets.left += lp.leftMargin;
        insets.top += lp.topMargin;
        insets.right += lp.rightMargin;
        insets.bottom += lp.bottomMargin;
        return insets;
    }

    private int maxScroll() {
        return Math.max(0, contentSize - (isVertical() ? getHeight() : getWidth()));
    }

    /** Scrolls along the layout's axis within the content and reports the distance moved. */
    @Override
    public void scrollBy(int x, int y) {
        boolean vertical = isVertical();
        int pos = vertical ? getScrollY() : getScrollX();
        int d = Math.max(-pos, Math.min(maxScroll() - pos, vertical ? y : x));
        if (d == 0) {
            return;
        }
        super.scrollTo(vertical ? 0 : pos + d, vertical ? pos + d : 0);
        // Listeners here have no onScrollStateChanged, which the library's scroll listeners also
        // receive.
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, vertical ? 0 : d, vertical ? d : 0);
        }
    }

    int lastVisiblePosition() {
        boolean vertical = isVertical();
        int start = vertical ? getScrollY() : getScrollX();
        int end = start + (vertical ? getHeight() : getWidth());
        for (int i = holders.size() - 1; i >= 0; i--) {
            View child = holders.get(i).itemView;
            int a = vertical ? child.getTop() : child.getLeft();
            int b = vertical ? child.getBottom() : child.getRight();
            if (a < end && b > start) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e, true);
        return true;
    }

    private boolean track(MotionEvent e, boolean scroll) {
        boolean vertical = isVertical();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float d = vertical ? lastY - e.getY() : lastX - e.getX();
                if (!dragging && Math.abs(d) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging && scroll) {
                    scrollBy(vertical ? 0 : (int) d, vertical ? (int) d : 0);
                    lastX = e.getX();
                    lastY = e.getY();
                }
                break;
            // Lifting the finger stops the scroll at once, whereas the library flings on with the
            // release velocity.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // These are plain MarginLayoutParams, whereas the library uses its own
        // RecyclerView.LayoutParams, a MarginLayoutParams subclass made by the layout manager.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Binds every item again (new items get holders, surplus holders go). */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.sync();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;
        final Rect insets = new Rect();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        int orientation = LinearLayoutManager.VERTICAL;

        public int getItemCount() {
            Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
    }

    public static class State {
        int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
