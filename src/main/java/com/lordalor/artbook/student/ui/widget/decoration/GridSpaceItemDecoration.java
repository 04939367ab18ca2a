/*
 * Gives every cell of a vertical grid the same spacing by splitting each gap between the two
 * neighbouring cells in proportion to their span index. getItemOffsets reads span count, span
 * index, span size and whether the item is in the first row from the layout manager, then fills
 * the offsets. Items a full row wide and the last endFromSize items get none.
 */
package com.lordalor.artbook.student.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 纵向网格（GridLayoutManager / StaggeredGridLayoutManager）的等宽间距。
 * 整行的条目（头部、加载更多）不加间距；末尾 endFromSize 个条目也不加间距。
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpacing;
    // true: 四周也留间距；false: 只在条目之间留间距
    private final boolean mIncludeEdge;
    // 尾部不加间距的条目个数（如加载更多）
    private int mEndFromSize = 0;

    public GridSpaceItemDecoration(int spacing) {
        this(spacing, true);
    }

    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    /**
     * Returns this for chaining; with 10 items and endFromSize 1, position 9 gets no offsets.
     */
    public GridSpaceItemDecoration setEndFromSize(int endFromSize) {
        mEndFromSize = endFromSize;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Cleared first because RecyclerView reuses the Rect, so every early return leaves zero
        // offsets.
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - mEndFromSize) {
            return;
        }
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        // These defaults serve any other layout manager: one column, and only position 0 counts as
        // the first row.
        boolean firstRow = position == 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = gridLayoutManager.getSpanCount();
            spanIndex = lp.getSpanIndex();
            spanSize = lp.getSpanSize();
            firstRow = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            spanIndex = lp.getSpanIndex();
            spanSize = lp.isFullSpan() ? spanCount : 1;
            firstRow = position < spanCount;
        }
        // A single-column list (spanCount 1) passes this check and still gets spacing on both
        // sides.
        if (spanSize >= spanCount && spanCount > 1) {
            return;
        }
        if (mIncludeEdge) {
            // With spacing 12 and 3 columns: column 0 gets left 12 and right 4, column 1 left 8
            // and right 8, column 2 left 4 and right 12, so every inner gap adds up to 12 and the
            // outer edges are 12 as well.
            outRect.left = mSpacing - spanIndex * mSpacing / spanCount;
            outRect.right = (spanIndex + spanSize) * mSpacing / spanCount;
            outRect.top = firstRow ? mSpacing : 0;
            outRect.bottom = mSpacing;
        } else {
            // The same grid without edges gives left 0, 4, 8 and right 8, 4, 0, so inner gaps are
            // still 12 and outer edges 0; rows are separated only by a top offset on all but the
            // first row.
            outRect.left = spanIndex * mSpacing / spanCount;
            outRect.right = mSpacing - (spanIndex + spanSize) * mSpacing / spanCount;
            outRect.top = firstRow ? 0 : mSpacing;
        }
    }
}
