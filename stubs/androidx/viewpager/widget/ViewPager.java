// Stand-in for AndroidX ViewPager (androidx.viewpager.widget): pages sit side by side, one page
// wide each, and the pager is scrolled so that one page shows; a horizontal drag or setCurrentItem
// turns the page. Pages are made when they or a neighbour is shown and then kept.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, pages other than the current one and its neighbours are never destroyed,
 * setCurrentItem jumps to the page instead of scrolling smoothly to it, and listeners hear only
 * onPageSelected.
 */
public class ViewPager extends ViewGroup {
    private PagerAdapter adapter;
    private int current;
    private final SparseArray<Object> items = new SparseArray<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private float downX, downY, lastX;
    private boolean dragging;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        scrollTo(0, 0);
        populate();
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(adapter.getCount() - 1, item));
        boolean changed = item != current;
        current = item;
        populate();
        scrollTo(current * getWidth(), 0);
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Makes the current page and its neighbours. */
    private void populate() {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // The range is fixed at one page on each side, whereas the library's setOffscreenPageLimit
        // can widen it.
        for (int p = Math.max(0, current - 1); p <= Math.min(adapter.getCount() - 1, current + 1); p++) {
            if (items.get(p) == null) {
                items.put(p, adapter.instantiateItem(this, p));
            }
        }
        adapter.finishUpdate(this);
    }

    private int positionOf(View child) {
        for (int i = 0; i < items.size(); i++) {
            if (adapter.isViewFromObject(child, items.valueAt(i))) {
                return items.keyAt(i);
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = Math.max(0, positionOf(child)) * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (!dragging) {
            scrollTo(current * width, 0);
        }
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

    /** A drag of more than a third of the width turns to the next or previous page. */
    private boolean track(MotionEvent e, boolean scroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                    dragging = true;
                    lastX = e.getX();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging && scroll) {
                    int max = (adapter.getCount() - 1) * getWidth();
                    scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (lastX - e.getX()))), 0);
                    lastX = e.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float moved = e.getX() - downX;
                    // Only the drag distance picks the page here, whereas the library also lets a
                    // fast fling turn it.
                    int target = current + (moved < -getWidth() / 3f ? 1 : moved > getWidth() / 3f ? -1 : 0);
                    setCurrentItem(target);
                }
                break;
        }
        return dragging;
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
