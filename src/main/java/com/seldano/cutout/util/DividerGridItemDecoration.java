package com.seldano.cutout.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps in a grid: space pixels between neighbouring items and, with includeEdge, edgeSpace
 * pixels between the outer items and the list's sides. Every column keeps the same width.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int edgeSpace;

    public DividerGridItemDecoration(Context context, int space, int edgeSpace, boolean includeEdge) {
        this.space = space;
        this.edgeSpace = includeEdge ? edgeSpace : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // each item's share of the gaps of its row
        int perItem = (2 * edgeSpace + (spanCount - 1) * space) / spanCount;
        outRect.left = edgeSpace + column * (space - perItem);
        outRect.right = perItem - outRect.left;
        outRect.top = position < spanCount ? edgeSpace : space;
        boolean lastRow = position / spanCount == (state.getItemCount() - 1) / spanCount;
        outRect.bottom = lastRow ? edgeSpace : 0;
    }
}
