/*
 * Adds lines or plain space between the items of a linear list, built through Builder.
 * getItemOffsets reserves thickness before the first item and after each item, and onDraw fills
 * exactly those strips with the paint color. onDraw calls getItemOffsets again for each child, so
 * the space and the lines always agree.
 */
package com.lordalor.artbook.student.ui.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表的分割线/间距。mode 0：纵向列表，线在条目上下；mode 1：横向列表，线在条目左右。
 * 条目之间总有一条线，第一条之前、最后一条之后的线由 firstLineVisible / lastLineVisible 决定。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public static final int MODE_VERTICAL = 0;
    public static final int MODE_HORIZONTAL = 1;

    private final int mMode;
    private final int mThickness;
    private final boolean mFirstLineVisible;
    private final boolean mLastLineVisible;
    private final Paint mPaint;

    private SpacesItemDecoration(Builder builder) {
        mMode = builder.mode;
        mThickness = builder.thickness;
        mFirstLineVisible = builder.firstLineVisible;
        mLastLineVisible = builder.lastLineVisible;
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // before is set only for position 0 with the first line on; after is set for every item
        // but the last, which also needs lastLineVisible. With thickness 2, five items and both
        // flags off, items 0 to 3 get 0 before and 2 after, and item 4 gets nothing.
        int before = position == 0 && mFirstLineVisible ? mThickness : 0;
        int after = position < state.getItemCount() - 1 || mLastLineVisible ? mThickness : 0;
        // Any mode value other than 1 is handled as vertical.
        if (mMode == MODE_HORIZONTAL) {
            outRect.left = before;
            outRect.right = after;
        } else {
            outRect.top = before;
            outRect.bottom = after;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Transparent lines are only spacing.
        if (Color.alpha(mPaint.getColor()) == 0 || mThickness <= 0) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            // Translation is added so the lines move with items during item animations.
            int left = child.getLeft() + Math.round(child.getTranslationX());
            int top = child.getTop() + Math.round(child.getTranslationY());
            int right = child.getRight() + Math.round(child.getTranslationX());
            int bottom = child.getBottom() + Math.round(child.getTranslationY());
            if (mMode == MODE_HORIZONTAL) {
                if (offsets.left > 0) {
                    // Each strip sits just outside the child's edge, as wide as the offset
                    // reserved on that side, and spans the child's full height.
                    c.drawRect(left - offsets.left, top, left, bottom, mPaint);
                }
                if (offsets.right > 0) {
                    c.drawRect(right, top, right + offsets.right, bottom, mPaint);
                }
            } else {
                if (offsets.top > 0) {
                    // In vertical mode the strips span the child's full width, above and below it.
                    c.drawRect(left, top - offsets.top, right, top, mPaint);
                }
                if (offsets.bottom > 0) {
                    c.drawRect(left, bottom, right, bottom + offsets.bottom, mPaint);
                }
            }
        }
    }

    public static class Builder {
        private int mode = MODE_VERTICAL;
        private int color = 0xFFDDDDDD;
        private int thickness;
        private boolean firstLineVisible = false;
        private boolean lastLineVisible = false;

        /**
         * Default thickness is the density rounded, never below 1 px: density 2.75 gives 3 px, and
         * 0.75 gives 1 px.
         */
        public Builder(Context context) {
            // 默认 1dp
            thickness = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        }

        /**
         * @param mode 0 纵向列表，1 横向列表
         */
        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /**
         * The value is in pixels; 0 gives no offsets and nothing drawn.
         */
        public Builder thickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        public Builder firstLineVisible(boolean firstLineVisible) {
            this.firstLineVisible = firstLineVisible;
            return this;
        }

        public Builder lastLineVisible(boolean lastLineVisible) {
            this.lastLineVisible = lastLineVisible;
            return this;
        }

        /**
         * The decoration copies the builder's values here, so later builder changes do not affect
         * it.
         */
        public SpacesItemDecoration create() {
            return new SpacesItemDecoration(this);
        }
    }
}
