/*
 * Draws a column of text items whose scroll state is one float, mOffset, in pixels from item 0;
 * drawing, tap mapping and selection are all derived from it. Drags change the offset directly.
 * Release, fling, tap and cancel hand it to a Scroller, and mScrollRunnable advances it once per
 * animation frame until the Scroller ends. settle then snaps the offset to a whole item and, only
 * if the item changed, updates mSelectedPosition and calls the listener. setData and the
 * non-animated setSelectedItemPosition stop any scroll and set the offset at once, without calling
 * the listener.
 */
package com.lordalor.artbook.student.ui.widget.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直滚动的一列文字，停在中间两条线之间的一项为选中项。
 * 拖动、快速滑动后自动对齐到最近的一项；点击上下的项会滚到该项。滚动停下且选中项改变时回调 OnItemSelectedListener。
 */
public class WheelPicker extends View {
    // 可见行数（奇数，选中项在正中）
    private static final int VISIBLE_COUNT = 5;

    /**
     * Items are shown through String.valueOf, so a null item is drawn as the text "null".
     */
    private final List<Object> mData = new ArrayList<>();
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final int mTextColor = 0xFF999999;
    private final int mSelectedTextColor = 0xFF333333;
    /**
     * Row height in pixels (40dp), set in initView; every offset-to-position conversion divides by
     * it.
     */
    private int mItemHeight;

    /**
     * Changes only in setData, the non-animated setSelectedItemPosition and settle, so while the
     * wheel is scrolling it still holds the previously reported item.
     */
    private int mSelectedPosition = 0;
    // 滚动距离：静止时等于 mSelectedPosition * mItemHeight
    private float mOffset = 0;
    private Scroller mScroller;
    // 滚动结束时要对齐并回调
    private boolean mSettling = false;

    private VelocityTracker mVelocityTracker;
    private int mTouchSlop;
    private int mMinFlingVelocity;
    private int mMaxFlingVelocity;
    /**
     * mDownY is where the finger went down and is used for the touch-slop check; mLastY is the
     * previous event's y and is used for per-move deltas.
     */
    private float mDownY;
    private float mLastY;
    /**
     * True once the finger has moved past the touch slop, or from the start if the gesture began
     * on a moving wheel; on ACTION_UP it chooses between fling/snap and tap.
     */
    private boolean mDragging = false;

    private OnItemSelectedListener mOnItemSelectedListener;

    // 每帧推进滚动，结束时对齐
    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // computeScrollOffset returns false once the scroll is over. Paths that cancel with
            // forceFinished also clear mSettling, so a cancelled scroll ends here without calling
            // settle.
            if (mScroller.computeScrollOffset()) {
                mOffset = mScroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else if (mSettling) {
                mSettling = false;
                settle();
            }
        }
    };

    public WheelPicker(Context context) {
        super(context);
        initView(context);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Centered alignment makes the x passed to drawText the column's middle.
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xFFDDDDDD);
        // The line is at least 1px wide and one dp wide on denser screens.
        mLinePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * 设置数据，显示 String.valueOf(item)。原选中位置超出新数据时改为最后一项。
     */
    public void setData(List<?> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Stopping the scroll and clearing mSettling keeps a pending settle from reporting an
        // index from the old list.
        mScroller.forceFinished(true);
        mSettling = false;
        // Keeps the old index when it still fits, otherwise moves to the last item; with empty
        // data size-1 is -1 and the outer max gives 0. Example: index 30 with 28 new items becomes
        // 27. The listener is not called.
        mSelectedPosition = Math.max(0, Math.min(mSelectedPosition, mData.size() - 1));
        mOffset = mSelectedPosition * mItemHeight;
        // Width depends on the longest text, so new data needs a new measure pass.
        requestLayout();
        invalidate();
    }

    public List<Object> getData() {
        // Returns the internal list itself; changing it directly neither remeasures nor redraws
        // the view.
        return mData;
    }

    public int getCurrentItemPosition() {
        return mSelectedPosition;
    }

    /**
     * @param animated true 时滚动过去，停下后（选中项改变时）回调监听；false 时直接跳到该项，不回调
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        if (mData.isEmpty()) {
            return;
        }
        // Out-of-range positions are clamped, so -3 becomes 0 and 99 with 10 items becomes 9.
        position = Math.max(0, Math.min(position, mData.size() - 1));
        if (animated) {
            scrollToPosition(position);
        } else {
            mScroller.forceFinished(true);
            mSettling = false;
            mSelectedPosition = position;
            mOffset = position * mItemHeight;
            invalidate();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : mData) {
            textWidth = Math.max(textWidth, mTextPaint.measureText(String.valueOf(item)));
        }
        // The longest item's text width plus one row height of spare room plus padding; the view's
        // height is always five rows plus padding.
        int width = (int) Math.ceil(textWidth) + mItemHeight + getPaddingLeft() + getPaddingRight();
        int height = VISIBLE_COUNT * mItemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private float centerY() {
        // The selected band is centered in the content area whatever height the view ends up with.
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = centerY();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // 选中区域的上下两条线
        canvas.drawLine(getPaddingLeft(), centerY - mItemHeight / 2f, getWidth() - getPaddingRight(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(getPaddingLeft(), centerY + mItemHeight / 2f, getWidth() - getPaddingRight(), centerY + mItemHeight / 2f, mLinePaint);
        if (mData.isEmpty()) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative, so shifting the baseline by minus half of ascent plus descent
        // centers the glyphs on itemCenterY.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        // half is 3: one more than the two rows above or below the middle, so an item that is
        // partly scrolled in at the edge is drawn too.
        int half = VISIBLE_COUNT / 2 + 1;
        int middle = Math.round(mOffset / mItemHeight);
        for (int i = Math.max(0, middle - half); i <= Math.min(mData.size() - 1, middle + half); i++) {
            // Item i sits i rows below center minus the offset; with 40px rows and offset 80, item
            // 2 is exactly at centerY and item 3 is one row below it.
            float itemCenterY = centerY + i * mItemHeight - mOffset;
            float distance = Math.abs(itemCenterY - centerY) / mItemHeight;
            // Only the item within half a row of center gets the dark color. The alpha set below
            // is 1 - distance/3 with a floor of 0.2, so one row away draws at about 67%, two rows
            // at about 33%, and farther rows at 20%.
            mTextPaint.setColor(distance < 0.5f ? mSelectedTextColor : mTextColor);
            // Items fade out towards the top and bottom edges.
            mTextPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance / half)));
            // Text wider than the content area is cut with an ellipsis at the end.
            CharSequence text = TextUtils.ellipsize(String.valueOf(mData.get(i)), mTextPaint, availableWidth, TextUtils.TruncateAt.END);
            canvas.drawText(text, 0, text.length(), centerX, itemCenterY + baselineShift, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the view is disabled or has no data, default View handling runs, so there is no
        // scrolling and no tap selection.
        if (!isEnabled() || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // A tracker is obtained for each gesture and recycled on up or cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over vertical drags on the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Touching a moving wheel stops it and starts a drag from there.
                mDragging = !mScroller.isFinished();
                // Clearing mSettling means the interrupted scroll never settles or reports; the
                // offset stays wherever the wheel stopped.
                mScroller.forceFinished(true);
                mSettling = false;
                mDownY = event.getY();
                mLastY = mDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // A finger moving down (positive delta) lowers the offset and brings earlier
                    // items to the middle; clamping to 0..maxOffset rules out overscroll.
                    mOffset = clampOffset(mOffset - (y - mLastY));
                    invalidate();
                }
                // Updated even before dragging starts, so the first drag step moves only by the
                // delta since the previous event, not by the whole slop distance.
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Velocity is in pixels per second and is capped at the system maximum fling
                    // speed.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocityY = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > mMinFlingVelocity) {
                        // The velocity is negated because the offset grows as the finger moves up;
                        // the fling limits keep its end between 0 and maxOffset.
                        mScroller.fling(0, Math.round(mOffset), 0, -velocityY, 0, 0, 0, maxOffset());
                        // Lands the fling on an item.
                        mScroller.setFinalY(Math.round((float) mScroller.getFinalY() / mItemHeight) * mItemHeight);
                        startScrolling();
                    } else {
                        // A slow release snaps to the nearest item.
                        scrollToPosition(Math.round(mOffset / mItemHeight));
                    }
                } else {
                    // A tap scrolls the tapped item to the middle.
                    scrollToPosition(Math.round((mOffset + event.getY() - centerY()) / mItemHeight));
                    // The tap is mapped by adding its distance from center to the offset: with
                    // offset 0 and 40px rows, a tap 80px below center scrolls to item 2.
                    performClick();
                }
                recycleVelocityTracker();
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture snaps to the nearest item, as a slow release does.
                scrollToPosition(Math.round(mOffset / mItemHeight));
                recycleVelocityTracker();
                mDragging = false;
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void scrollToPosition(int position) {
        position = Math.max(0, Math.min(position, mData.size() - 1));
        mScroller.forceFinished(true);
        int start = Math.round(mOffset);
        // Always takes 250 ms. Example: with 40px rows, going from offset 95 to position 1 scrolls
        // by -55.
        mScroller.startScroll(0, start, 0, position * mItemHeight - start, 250);
        startScrolling();
    }

    private void startScrolling() {
        // Setting mSettling makes the frame loop call settle when the scroller ends; removing
        // first keeps a single frame loop running.
        mSettling = true;
        removeCallbacks(mScrollRunnable);
        postOnAnimation(mScrollRunnable);
    }

    // 对齐到最近的一项，选中项改变时回调
    private void settle() {
        if (mData.isEmpty()) {
            return;
        }
        // Example: with 40px rows, offset 118 gives round(2.95) = 3, and the offset becomes
        // exactly 120.
        int position = Math.max(0, Math.min(Math.round(mOffset / mItemHeight), mData.size() - 1));
        mOffset = position * mItemHeight;
        invalidate();
        // Scrolling back to the item that was already selected reports nothing.
        if (position != mSelectedPosition) {
            mSelectedPosition = position;
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(this, mData.get(position), position);
            }
        }
    }

    private int maxOffset() {
        // An empty list gives 0 instead of a negative limit.
        return Math.max(0, (mData.size() - 1) * mItemHeight);
    }

    private float clampOffset(float offset) {
        return Math.max(0, Math.min(offset, maxOffset()));
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Called from settle, after a scroll stops on a different item, with that item's object and
     * its index.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
